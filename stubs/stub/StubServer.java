/*
 * Stand-in for the shop's back-end server, which can't be had here. It serves every URL that RequestsURL names
 * on a loopback port chosen when it starts, from its own data (stubs/data.json, read from the project folder),
 * and keeps what payments change in memory. The online payment channels are payment services that are not
 * rebuilt: for them it answers unpaid.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    private final JsonObject data;
    private final HttpServer server;

    public StubServer() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The first record of a list of the data whose field holds the value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement record : data.getAsJsonArray(list)) {
            if (record.getAsJsonObject().get(field).getAsString().equals(value)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : (query + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonElement answer = answer(exchange.getRequestURI().getPath(), params);
        byte[] bytes = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private JsonElement answer(String path, Map<String, String> params) {
        if (path.equals("/user_account")) {
            JsonObject store = find("stores", "id", params.get("store_id"));
            if (store == null) {
                return null;
            }
            JsonObject status = new JsonObject();
            status.add("status", store.get("prepay"));
            return status;
        }
        JsonObject account = find("accounts", "accNo", params.get("accNo"));
        if (account == null) {
            return bean(0, "账号不存在", null);
        }
        switch (path) {
            case "/account/amt":
                return bean(1, "", account);
            case "/invoice/search":
                return bean(1, "", new JsonPrimitive(account.get("invoiceTitle").getAsString().isEmpty() ? 0 : 1));
            case "/goods/cls":
                JsonObject cls = new JsonObject();
                for (String list : new String[]{"firstCls", "secondCls", "promotions"}) {
                    cls.add(list, data.get(list));
                }
                return bean(1, "", cls);
            case "/goods/list":
                return goods(params);
            case "/order/pay":
                return pay(account, params);
            default:
                return null;
        }
    }

    /** The goods of one class, of one brand when one is asked for; order 1 by price, 2 by sales, else as listed. */
    private JsonObject goods(Map<String, String> params) {
        List<JsonObject> list = new ArrayList<>();
        String brand = params.getOrDefault("brand", "");
        for (JsonElement record : data.getAsJsonArray("goods")) {
            JsonObject goods = record.getAsJsonObject();
            if (goods.get("clsNo").getAsString().equals(params.get("clsNo"))
                    && (brand.isEmpty() || goods.get("brand").getAsString().equals(brand))) {
                list.add(goods);
            }
        }
        if ("1".equals(params.get("order"))) {
            list.sort(Comparator.comparingDouble(goods -> goods.get("price").getAsDouble()));
        } else if ("2".equals(params.get("order"))) {
            list.sort(Comparator.comparingDouble(goods -> -goods.get("sales").getAsDouble()));
        }
        if (list.isEmpty()) {
            return bean(0, "该分类暂无商品", null);
        }
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return bean(1, "", array);
    }

    /** Pays an unpaid order of the account; with useBalance=1 the balance covers what it can first. */
    private JsonObject pay(JsonObject account, Map<String, String> params) {
        JsonObject order = find("orders", "orderNo", params.get("orderNo"));
        if (order == null || !order.get("accNo").equals(account.get("accNo"))) {
            return bean(0, "订单不存在", null);
        }
        if (!order.get("state").getAsString().equals("unpaid")) {
            return bean(0, "订单已支付", null);
        }
        String way = String.valueOf(params.get("payWay"));
        double amount = order.get("amount").getAsDouble();
        double balance = Math.max(account.get("accAmt").getAsDouble(), 0);
        double fromBalance = way.equals("balance") ? amount : "1".equals(params.get("useBalance")) ? Math.min(balance, amount) : 0;
        if (fromBalance > balance) {
            return bean(0, "余额不足", null);
        }
        JsonObject store = find("stores", "id", order.get("storeId").getAsString());
        double rest = amount - fromBalance;
        String state = "paid";
        if (rest > 0) {
            switch (way) {
                case "prepay":
                    if (store.get("prepay").getAsDouble() < rest) {
                        return bean(0, "预存款不足", null);
                    }
                    store.addProperty("prepay", store.get("prepay").getAsDouble() - rest);
                    break;
                case "arrival":
                    state = "arrival";
                    break;
                case "wxpay":
                case "alipay":
                case "yeepay":
                case "ccb":
                case "ccbSft":
                case "cup":
                    return bean(0, "在线支付在此不可用，订单未支付", null);
                default:
                    return bean(0, "请选择支付方式", null);
            }
        }
        account.addProperty("accAmt", account.get("accAmt").getAsDouble() - fromBalance);
        order.addProperty("state", state);
        return bean(1, "", order);
    }

    private static JsonObject bean(int code, String msg, JsonElement data) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", code);
        bean.addProperty("msg", msg);
        bean.add("data", data);
        return bean;
    }
}
