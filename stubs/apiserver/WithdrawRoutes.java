/*
 * Part of the API stand-in (see ApiServer): withdrawing gold to WeChat or Alipay. Each
 * user's bound accounts and withdraw orders are kept here by uid; the gold an order costs is
 * taken through Store.User.addGold. Each channel has its own amounts (yuan, at 10000 gold a yuan);
 * WeChat's smallest is a once-only amount for new users. The Alipay bind comes in on
 * api/wallet/info and the WeChat bind on api/wallet/record, the paths the app's bind models use.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.map;
import static apiserver.ApiServer.ok;

public class WithdrawRoutes {
    public static final int NOT_LOGGED_IN = 1001;
    public static final int BAD_REQUEST = 1002;
    public static final int NOT_BOUND = 3001;
    public static final int NOT_ENOUGH_GOLD = 3002;
    public static final int ONCE_ONLY = 3003;
    public static final String WX = "wxpay";
    public static final String ALIPAY = "alipay";

    /** An account a user has bound: the real name, the ID number and (Alipay) the account. */
    public static class Account {
        public final String realName;
        public final String idNumber;
        public final String account;

        Account(String realName, String idNumber, String account) {
            this.realName = realName;
            this.idNumber = idNumber;
            this.account = account;
        }
    }

    /** One amount: its id, channel, yuan in fen, gold and whether it is the once-only one. */
    static class Product {
        final int id;
        final String type;
        final int fen;
        final long gold;
        final boolean special;

        Product(int id, String type, int fen, long gold, boolean special) {
            this.id = id;
            this.type = type;
            this.fen = fen;
            this.gold = gold;
            this.special = special;
        }
    }

    static final List<Product> PRODUCTS = new ArrayList<>();

    static {
        PRODUCTS.add(new Product(1, WX, 30, 3000, true));
        PRODUCTS.add(new Product(2, WX, 100, 10000, false));
        PRODUCTS.add(new Product(3, WX, 500, 50000, false));
        PRODUCTS.add(new Product(4, WX, 1000, 100000, false));
        PRODUCTS.add(new Product(11, ALIPAY, 100, 10000, false));
        PRODUCTS.add(new Product(12, ALIPAY, 500, 50000, false));
        PRODUCTS.add(new Product(13, ALIPAY, 1000, 100000, false));
        PRODUCTS.add(new Product(14, ALIPAY, 2000, 200000, false));
    }

    public static WithdrawRoutes instance;
    /** Bound accounts by uid, then channel. */
    public final Map<Long, Map<String, Account>> accounts = new ConcurrentHashMap<>();
    /** Withdraw orders by uid, newest first. */
    public final Map<Long, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();

    public void register(ApiServer s) {
        instance = this;
        s.on("api/wallet/info", r -> bind(r, ALIPAY));
        s.on("api/wallet/record", r -> bind(r, WX));
        s.on("api/withdraw/check", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            String type = r.param("type");
            if (!WX.equals(type) && !ALIPAY.equals(type)) {
                return fail(BAD_REQUEST, "提现方式有误");
            }
            Account a = account(u, type);
            if (a == null) {
                return fail(NOT_BOUND, WX.equals(type) ? "尚未绑定微信账户" : "尚未绑定支付宝账户");
            }
            long least = Long.MAX_VALUE;
            for (Product p : PRODUCTS) {
                if (p.type.equals(type) && !(p.special && usedSpecial(u))) {
                    least = Math.min(least, p.gold);
                }
            }
            if (u.gold < least) {
                return fail(NOT_ENOUGH_GOLD, "金币不足，满" + least + "金币可提现");
            }
            return ok(WX.equals(type) ? a.realName : a.account);
        });
        s.on("api/withdraw/list", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            String type = r.param("type");
            boolean bound = account(u, type) != null;
            List<Object> list = new ArrayList<>();
            for (Product p : PRODUCTS) {
                if (!p.type.equals(type)) {
                    continue;
                }
                boolean used = p.special && usedSpecial(u);
                String why = !bound ? "请先绑定账户" : used ? "新人专享仅限1次" : u.gold < p.gold ? "金币不足" : "";
                list.add(map("id", p.id, "type", p.type, "name", p.special ? "新人专享" : "",
                        "face_price", p.fen, "face_price_str", yuan(p.fen) + "元",
                        "actual_price", p.gold, "actual_price_str", p.gold + "金币",
                        "can_buy", why.isEmpty(), "can_click", !used, "can_not_buy_msg", why,
                        "can_not_buy_jump_url", "", "first_special_flag", p.special, "image", ""));
            }
            return ok(list);
        });
        s.on("api/withdraw/submit", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(NOT_LOGGED_IN, "请先登录");
            }
            String type = r.param("type");
            Account a = account(u, type);
            if (a == null) {
                return fail(NOT_BOUND, "请先绑定提现账户");
            }
            Map<?, ?> body = s.gson.fromJson(r.body.isEmpty() ? "{}" : r.body, Map.class);
            Product p = null;
            for (Product each : PRODUCTS) {
                if (String.valueOf(each.id).equals(String.valueOf(body.get("product_id"))) && each.type.equals(type)) {
                    p = each;
                }
            }
            if (p == null) {
                return fail(BAD_REQUEST, "商品不存在");
            }
            synchronized (u) {
                if (p.special && usedSpecial(u)) {
                    return fail(ONCE_ONLY, "新人专享仅限1次");
                }
                if (u.gold < p.gold) {
                    return fail(NOT_ENOUGH_GOLD, "金币不足");
                }
                u.addGold(-p.gold);
                orders.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>()).add(0, map(
                        "product_id", p.id, "type", type, "special", p.special, "amount", yuan(p.fen),
                        "gold", p.gold, "account", WX.equals(type) ? a.realName : a.account,
                        "status", "审核中", "create_time", System.currentTimeMillis()));
            }
            return ok(null);
        });
    }

    /** Binds the user's account on a channel from real_name, idcard (encoded) and, for Alipay, account. */
    private Object bind(Request r, String type) {
        Store.User u = r.user();
        if (u == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        String name = r.param("real_name").trim();
        if (name.isEmpty()) {
            return fail(BAD_REQUEST, "请输入真实姓名");
        }
        String id;
        try {
            id = new String(Base64.getDecoder().decode(r.param("idcard")), "UTF-8");
        } catch (Exception e) {
            id = "";
        }
        if (!id.matches("\\d{15}|\\d{17}[0-9Xx]")) {
            return fail(BAD_REQUEST, "身份证号码有误");
        }
        String account = r.param("account");
        if (ALIPAY.equals(type) && !account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(BAD_REQUEST, "支付宝账号错误");
        }
        accounts.computeIfAbsent(u.uid, k -> new ConcurrentHashMap<>()).put(type, new Account(name, id, account));
        return ok(null);
    }

    private Account account(Store.User u, String type) {
        Map<String, Account> m = accounts.get(u.uid);
        return m == null ? null : m.get(type);
    }

    private boolean usedSpecial(Store.User u) {
        for (Map<String, Object> o : orders.getOrDefault(u.uid, new ArrayList<>())) {
            if (Boolean.TRUE.equals(o.get("special"))) {
                return true;
            }
        }
        return false;
    }

    private static String yuan(int fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.valueOf(fen / 100.0);
    }
}
