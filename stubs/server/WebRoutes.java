// Stand-in for the app's server (not served): the answers for web screens, the web app host, ads, push and logs.
package server;

import java.util.Map;

/** Answers the routes of web screens, the web app host, ads, push and logs; null for a route that is not one of them. */
final class WebRoutes {
    private WebRoutes() {
    }

    static Server.Answer answer(Server server, Server.Call c) {
        switch (c.route) {
            case "app/user/login": { // OpenModule.login: the device's session takes the user uid
                Map<String, Object> user = server.userById((int) c.num("uid", 0));
                if (user == null) {
                    throw new Server.Refused(400, "用户不存在");
                }
                if (c.session != null) {
                    c.session.put("user_id", user.get("user_id"));
                }
                return Server.ok(server.v50User(user));
            }
            default:
                return null;
        }
    }

    /**
     * The pages under /web/: when opened in the app's bridge web views (OtherWebActivity,
     * WebAdActivity) they call the app's handlers (WebViewUtil) through WebViewJavascriptBridge;
     * pay.html hands an order to Alipay or WeChat pay. Null for other paths.
     */
    static String page(String path) {
        if (!path.startsWith("/web/")) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        String pay = !name.equals("pay.html") ? "" : "<button onclick=\"B.callHandler('alipay','app_id=0&biz_content="
                + "%7B%22out_trade_no%22%3A%22" + name.hashCode() + "%22%2C%22total_amount%22%3A%222.00%22%7D',say)\">支付宝支付</button>"
                + "<button onclick=\"B.callHandler('wxpay',JSON.stringify({partnerid:'0',prepayid:'" + name.hashCode()
                + "',noncestr:'0',timestamp:'0',package:'Sign=WXPay',sign:'0'}))\">微信支付</button>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>呼和浩特公交</h1><p>" + path + "</p><div id=\"bridge\" style=\"display:none\">"
                + "<p id=\"say\"></p>" + pay
                + "<button onclick=\"B.callHandler('share',JSON.stringify({title:document.title,content:'呼和浩特公交',"
                + "url:location.href,icon:''}),say)\">分享</button>"
                + "<button onclick=\"B.callHandler('back','')\">关闭</button></div><script>"
                + "var B;function say(r){document.getElementById('say').innerText=r||'';}"
                + "document.addEventListener('WebViewJavascriptBridgeReady',function(){B=WebViewJavascriptBridge;"
                + "document.getElementById('bridge').style.display='block';"
                + "B.callHandler('getUserInfo','',function(r){say('用户 '+JSON.parse(r).data.uid);});"
                + "B.registerHandler('shopBack',function(d,cb){history.back();cb(d);});});"
                + "</script></body></html>";
    }
}
