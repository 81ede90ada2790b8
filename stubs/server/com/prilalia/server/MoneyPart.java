package com.prilalia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.prilalia.server.Backend.Access.USER;

/**
 * Coins, wallet, VIP, diamonds and withdrawals: the recharge catalogue and orders
 * (account/get_recharge_products_with_activity, request_recharge_with_activity), the wallet
 * (account/info, get_user_gold_coins, account/details), VIP and diamond products and orders
 * (mine/get_vip_products, request_vip, get_diamond_info, request_diamond), Alipay binding and
 * withdrawals (account/bind_alipay, request_withdraw), received gifts, props and vouchers.
 * Every order starts unpaid; only {@link Store#markPaid} (a test's own call) pays it.
 */
final class MoneyPart implements Part {
    /** product_id, coins, price in yuan. */
    static final String[][] PRODUCTS = {{"c60", "60", "6"}, {"c300", "300", "30"}, {"c980", "980", "98"}, {"c2980", "2980", "298"}};
    /** product_id, months, price in yuan. */
    static final String[][] VIP_PRODUCTS = {{"v1", "1", "30"}, {"v3", "3", "78"}, {"v12", "12", "258"}};
    static final String DIAMOND_PRICE = "198";
    /** Coins a user needs at least to ask for a withdrawal. */
    static final int MIN_WITHDRAW = 100;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.post("api/v1_6/account/get_recharge_products_with_activity", USER, this::products);
        backend.post("api/v1_6/account/request_recharge_with_activity", USER, this::recharge);
        backend.post("api/v1_1/account/info", USER, this::accountInfo);
        backend.post("api/v1_1/account/bind_alipay", USER, this::bindAlipay);
        backend.post("api/v1_1/account/request_withdraw", USER, this::withdraw);
        backend.post("api/v1/account/get_user_gold_coins", USER, this::goldRecords);
        backend.post("api/v2_0_0/account/details", USER, this::goldRecords);
        backend.post("api/v1_1/mine/get_vip_products", USER, this::vipProducts);
        backend.post("api/v1_1/mine/request_vip", USER, this::requestVip);
        backend.post("api/v2_0_0/mine/get_diamond_info", USER, this::diamondInfo);
        backend.post("api/v2_0_0/mine/request_diamond", USER, this::requestDiamond);
        backend.post("api/v1_1/mine/gifts", USER, r -> Backend.Reply.ok(gifts(r.userId())));
        backend.post("api/v1_1/user/received_gifts", USER, r -> Backend.Reply.ok(gifts(r.get("target_user_id", r.userId()))));
        backend.post("api/v1_1/mine/gifts_details", USER, r -> Backend.Reply.page(gifts(r.userId()), gifts(r.userId()).size()));
        backend.post("api/v1_5/property/user_properties", USER, r -> Backend.Reply.ok(new JsonArray()));
        backend.post("api/v1_5/property/use_property", USER, r -> Backend.Reply.fail(400, "道具不足"));
        backend.post("api/v1_1/mine/vouchers", USER, r -> Backend.Reply.ok(new JsonArray()));
    }

    /** ChargeGold: the catalogue and the caller's balance. */
    private Backend.Reply products(Backend.Req req) {
        JsonArray list = new JsonArray();
        for (String[] p : PRODUCTS) {
            JsonObject item = new JsonObject();
            item.addProperty("product_id", p[0]);
            item.addProperty("gold_coin_amount", Integer.parseInt(p[1]));
            item.addProperty("product_price", Integer.parseInt(p[2]));
            item.addProperty("product_price_desc", "¥" + p[2]);
            item.addProperty("is_first", 0);
            item.addProperty("is_present", 0);
            item.addProperty("present_amount", 0);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("gold_coin_balance", String.valueOf(backend.store.coins(req.userId())));
        d.addProperty("total", list.size());
        return Backend.Reply.ok(d);
    }

    private Backend.Reply recharge(Backend.Req req) {
        String id = req.get("product_id", "");
        for (String[] p : PRODUCTS) {
            if (p[0].equals(id)) return Backend.Reply.ok(orderInfo(backend.store.createOrder(req.userId(), Integer.parseInt(p[1]), p[2]), req));
        }
        return Backend.Reply.fail(400, "商品不存在");
    }

    /** PayOrderInfo: the order id (Alipay's order string) and WeChat's fields for it. */
    private static JsonObject orderInfo(Store.Order o, Backend.Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.id);
        d.addProperty("appId", "YOUR_WECHAT_APP_ID");
        d.addProperty("partnerid", "0");
        d.addProperty("prepayid", o.id);
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("nonceStr", o.id);
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("sign", req.get("pay_type", ""));
        return d;
    }

    private Backend.Reply accountInfo(Backend.Req req) {
        JsonObject u = req.user;
        String coins = String.valueOf(backend.store.coins(req.userId()));
        JsonObject d = new JsonObject();
        d.addProperty("mine_balance", coins);
        d.addProperty("recharge_balance", coins);
        d.addProperty("complimentary_balance", "0");
        d.addProperty("exchange_balance", "0");
        d.addProperty("income_balance", coins);
        d.addProperty("withdraw_money", coins);
        d.addProperty("withdrawable_money_desc", "可提现" + coins);
        d.addProperty("min_withdraw_amount", MIN_WITHDRAW);
        d.addProperty("unsettled_amount", 0);
        d.addProperty("alipay_account", u.has("alipay_account") ? u.get("alipay_account").getAsString() : "");
        d.addProperty("alipay_real_name", u.has("alipay_real_name") ? u.get("alipay_real_name").getAsString() : "");
        d.add("withdraw_info", new JsonArray());
        return Backend.Reply.ok(d);
    }

    private Backend.Reply bindAlipay(Backend.Req req) {
        String account = req.get("alipay_account", "").trim();
        String name = req.get("alipay_real_name", "").trim();
        if (account.isEmpty() || name.isEmpty()) return Backend.Reply.fail(400, "请填写支付宝账号和姓名");
        synchronized (backend.store) {
            req.user.addProperty("alipay_account", account);
            req.user.addProperty("alipay_real_name", name);
        }
        return Backend.Reply.ok(new JsonObject());
    }

    /** Takes the amount off the balance to the bound Alipay account; more than the balance is refused. */
    private Backend.Reply withdraw(Backend.Req req) {
        int amount;
        try {
            amount = Integer.parseInt(req.get("withdraw_amount", "").trim());
        } catch (NumberFormatException e) {
            return Backend.Reply.fail(400, "请输入提现金额");
        }
        if (!req.user.has("alipay_account")) return Backend.Reply.fail(400, "请先绑定支付宝");
        if (amount < MIN_WITHDRAW) return Backend.Reply.fail(400, "最低提现" + MIN_WITHDRAW);
        if (!backend.store.spend(req.userId(), amount)) return Backend.Reply.fail(400, "可提现余额不足");
        return Backend.Reply.ok(new JsonObject());
    }

    /** The caller's paid recharges, newest first, one page at a time. */
    private Backend.Reply goldRecords(Backend.Req req) {
        List<JsonObject> out = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        List<Store.Order> orders = backend.store.orders(req.userId());
        for (int i = orders.size() - 1; i >= 0; i--) {
            Store.Order o = orders.get(i);
            if (!o.paid || o.coins == 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", o.id);
            r.addProperty("title", "充值");
            r.addProperty("balance_title", "充值");
            r.addProperty("income", String.valueOf(o.coins));
            r.addProperty("coins", String.valueOf(o.coins));
            r.addProperty("created_at", day.format(new Date()));
            out.add(r);
        }
        int page = Math.max(1, req.getInt("page", 1));
        int rows = Math.max(1, req.getInt("rows", 20));
        int from = Math.min(out.size(), (page - 1) * rows);
        return Backend.Reply.page(out.subList(from, Math.min(out.size(), from + rows)), out.size());
    }

    private Backend.Reply vipProducts(Backend.Req req) {
        JsonArray list = new JsonArray();
        for (String[] p : VIP_PRODUCTS) {
            JsonObject t = new JsonObject();
            t.addProperty("id", p[0]);
            t.addProperty("effective_time", p[1] + "个月");
            t.addProperty("price", p[2]);
            t.addProperty("month_price", String.valueOf(Integer.parseInt(p[2]) / Integer.parseInt(p[1])));
            t.addProperty("show_discount", 0);
            list.add(t);
        }
        JsonObject d = new JsonObject();
        d.addProperty("vip_level", req.user.get("vip_level").getAsInt());
        d.addProperty("vip_expiration_time", req.user.has("vip_expiration_time") ? req.user.get("vip_expiration_time").getAsString() : "");
        d.add("vip_powers", new JsonArray());
        d.add("list", list);
        return Backend.Reply.ok(d);
    }

    /** A VIP order: paid, it makes the user VIP (level 1) for its months. */
    private Backend.Reply requestVip(Backend.Req req) {
        String id = req.get("product_id", "");
        for (String[] p : VIP_PRODUCTS) {
            if (!p[0].equals(id)) continue;
            Store.Order o = backend.store.createOrder(req.userId(), 0, p[2]);
            JsonObject user = req.user;
            int months = Integer.parseInt(p[1]);
            o.onPaid = () -> {
                user.addProperty("vip_level", 1);
                user.addProperty("vip_expiration_time", java.time.LocalDate.now().plusMonths(months).toString());
            };
            return Backend.Reply.ok(orderInfo(o, req));
        }
        return Backend.Reply.fail(400, "商品不存在");
    }

    private Backend.Reply diamondInfo(Backend.Req req) {
        JsonObject d = new JsonObject();
        int auth = req.user.has("auth_xz") ? req.user.get("auth_xz").getAsInt() : 0;
        d.addProperty("auth_diamond", auth);
        d.addProperty("auth_diamond_desc", "星钻权益");
        d.addProperty("price", DIAMOND_PRICE);
        d.addProperty("expiration_desc", auth == 1 ? "已开通" : "");
        d.add("diamond_privileges", new JsonArray());
        return Backend.Reply.ok(d);
    }

    /** A diamond order: paid, it gives the diamond rights (auth_xz). */
    private Backend.Reply requestDiamond(Backend.Req req) {
        Store.Order o = backend.store.createOrder(req.userId(), 0, DIAMOND_PRICE);
        JsonObject user = req.user;
        o.onPaid = () -> user.addProperty("auth_xz", 1);
        return Backend.Reply.ok(orderInfo(o, req));
    }

    /** The gifts a user received, as the chat part stores them in {@link Store#gifts}. */
    private List<JsonObject> gifts(String userId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonObject g : backend.store.gifts) {
                if (g.has("to_user_id") && g.get("to_user_id").getAsString().equals(userId)) out.add(g);
            }
        }
        return out;
    }
}
