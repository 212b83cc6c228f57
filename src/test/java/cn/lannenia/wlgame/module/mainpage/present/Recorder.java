package cn.lannenia.wlgame.module.mainpage.present;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A presenter's view for tests: each call is kept by method name with its first argument. */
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
}
