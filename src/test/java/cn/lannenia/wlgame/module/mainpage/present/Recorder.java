package cn.lannenia.wlgame.module.mainpage.present;

import cn.lannenia.wlgame.common.params.CommonParamsHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A presenter's view for tests: each call is kept by method name with its first argument. params
 * makes a request's parameters (key, value, ...) with the common ones added.
 */
class Recorder {
    final Map<String, Object> calls = new ConcurrentHashMap<>();

    <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().equals("getContext")) {
                return RuntimeEnvironment.getApplication();
            }
            calls.put(m.getName(), args == null || args.length == 0 || args[0] == null ? "" : args[0]);
            return null;
        }));
    }

    @SuppressWarnings("unchecked")
    <T> T arg(String method) {
        return (T) calls.get(method);
    }

    static HashMap<String, Object> params(String... kv) {
        HashMap<String, Object> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        CommonParamsHelper.addCommonParams(RuntimeEnvironment.getApplication(), p);
        return p;
    }
}
