/*
 * Provides string helpers for URLs, number formatting and display labels. appendTrackingParams
 * adds visitFrom, token, appLogin and appVersion query parameters to links on the 8pig.com domain.
 * Each parameter goes through appendQueryParam, which inserts before a fragment and skips a
 * parameter whose exact key=value text already occurs in the url. The other methods are
 * independent conversions: map to JSON-like text, placeholder substitution, float parsing and
 * rounding, continent and gender names, digit checks and XML escaping.
 */
package com.android.pig.travel.util;

import android.net.Uri;
import android.text.TextUtils;

import com.android.pig.travel.manager.UserSession;
import com.obririx.api.business.protobuf.Continent;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一些常用字串操作
 *
 */
public final class StringUtils {

    /**
     * Links on other hosts are returned untouched. For the own domain the order is: visitFrom;
     * then token, only when logged in and no token= is present; then appLogin; then appVersion,
     * only when absent. For example, a bare path on the domain, for a logged-out user on version
     * 2.3.1_beta, gains ?visitFrom=app&appLogin=1&appVersion=2.3.1.
     */
    public static String appendTrackingParams(String originUrl) {
        // 自己域名才需要加 visitFrom
        if (!isOwnDomain(originUrl)) {
            return originUrl;
        }
        String newUrl = appendQueryParam(originUrl, "visitFrom=app");
        // 如果没有 token 则添加
        if (!newUrl.contains("token=") && UserSession.getInstance().isLoggedIn()) {
            newUrl = appendQueryParam(newUrl, "token=" + UserSession.getInstance().getToken());
        }
        newUrl = appendQueryParam(newUrl, "appLogin=1");
        // 如果没有 appVersion 则添加
        if (!newUrl.contains("appVersion=")) {
            // 版本号去掉下划线及其后的后缀
            String version = DeviceInfo.getVersionName();
            // The version is cut at the first underscore, so 2.3.1_beta becomes 2.3.1.
            if (version.contains("_")) {
                version = version.substring(0, version.indexOf("_"));
            }
            newUrl = appendQueryParam(newUrl, "appVersion=" + version);
        }
        return newUrl;
    }

    /**
     * A url without a host, such as a relative path, never counts as the own domain.
     */
    private static boolean isOwnDomain(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // The leading dot lets a bare "8pig.com" match too. The host counts only when it ends
        // with ".8pig.com": ".m.8pig.com" does, so it is true; ".8pig.com.example.org" and
        // ".8pig.net" do not, so they are false.
        String dottedHost = "." + host.toLowerCase(Locale.US);
        return dottedHost.endsWith(".8pig.com");
    }

    /**
     * 如果 url 中没有这个查询参数，则添加这个查询参数（有 # 时加在 # 之前，否则加在最后），否则不添加
     */
    private static String appendQueryParam(String url, String param) {
        // The check looks for the whole key=value text anywhere in the url. A different value for
        // the same key does not stop the append.
        if (url.contains(param)) {
            return url;
        }
        boolean hasQuery = false;
        boolean hasSharp = false;
        char ch;
        StringBuffer newUrl = new StringBuffer();
        // Copies the url char by char. At a '#' it first emits the param, joined with & when a '?'
        // was already seen and with ? otherwise. So "/a#top" becomes "/a?p#top" and "/a?x=1#top"
        // becomes "/a?x=1&p#top".
        for (int i = 0, length = url.length(); i < length; i++) {
            ch = url.charAt(i);
            if (ch == '?') {
                hasQuery = true;
            } else if (ch == '#') {
                if (hasQuery) {
                    // 如果原 url 中有查询参数，在 # 前添加新的查询参数
                    newUrl.append("&");
                    newUrl.append(param);
                } else {
                    // 如果原 url 中没有查询参数，在 # 前添加新的查询参数
                    newUrl.append("?");
                    newUrl.append(param);
                }
                hasSharp = true;
            }
            newUrl.append(ch);
        }
        // Without a fragment the param goes at the end: "/a" gives "/a?p" and "/a?x=1" gives
        // "/a?x=1&p".
        if (!hasSharp) {
            if (!hasQuery) {
                newUrl.append("?");
            } else {
                newUrl.append("&");
            }
            newUrl.append(param);
        }
        return newUrl.toString();
    }

    public static String mapToJsonString(Map<String, String> properties) {
        // An empty map gives the text null. Otherwise each entry becomes "key":"value", and the
        // trailing comma is cut before the closing brace, so {a=1} gives {"a":"1"}.
        if (properties.isEmpty()) {
            return "null";
        }
        String jsonStr = "{";
        for (Object key : properties.keySet()) {
            jsonStr += "\"" + key + "\":\"" + properties.get(key) + "\",";
        }
        jsonStr = jsonStr.substring(0, jsonStr.length() - 1) + "}";
        return jsonStr;
    }

    /**
     * 字串中类似于 %1$s %2$s 这样的元素，按照 arg 的顺序替换为 arg 的值
     */
    public static String formatArgs(String text, String... arg) {
        // Null or empty text is returned as is. The i-th argument replaces every %(i+1)$s, so
        // formatArgs("%1$s-%2$s", "a", "b") gives "a-b". Placeholders beyond the argument count
        // stay in the text.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String result = text;
        for (int i = 0; i < arg.length; i++) {
            result = result.replace("%" + (i + 1) + "$s", arg[i]);
        }
        return result;
    }

    /**
     * 将字串转换成浮点数
     */
    public static float parseFloatSafe(String floatStr) {
        try {
            // Any failure, including null or non-numeric input, returns Float.MIN_VALUE. That is
            // the smallest positive float, not a negative or zero marker.
            return Float.valueOf(floatStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Float.MIN_VALUE;
    }

    /**
     * 格式化浮点数, 2.0转换成2, 2.50转换成2.5
     */
    public static String formatFloat(float floatValue) {
        // Rounds to two decimals: 2.456 becomes 245.6, rounds to 246 and divides back to 2.46. 2.0
        // becomes "2.0" and then loses its ".0" suffix to give "2".
        String formated = Float.toString((float) Math.round(floatValue * 100) / 100);
        if (formated.endsWith(".0")) {
            formated = formated.substring(0, formated.length() - 2);
        }
        return formated;
    }

    /**
     * 大洲名
     */
    public static String continentName(Continent continent) {
        // A null continent throws on the equals call. Unmatched values give an empty string.
        if (continent.equals(Continent.EUROPE)) {
            return "欧洲";
        } else if (continent.equals(Continent.AFRICA)) {
            return "非洲";
        } else if (continent.equals(Continent.ASIA)) {
            return "亚洲";
        } else if (continent.equals(Continent.NORTHAMERICA)) {
            return "北美洲";
        } else if (continent.equals(Continent.ANTARCTICA)) {
            return "南极洲";
        } else if (continent.equals(Continent.OCEANIA)) {
            return "大洋洲";
        } else if (continent.equals(Continent.SOUTHAMERICA)) {
            return "南美洲";
        } else {
            return "";
        }
    }

    /**
     * 使用中划线做分隔符，生成字串
     */
    public static String joinWithDash(String part1, String part2) {
        return part1 + "-" + part2;
    }

    /**
     * 是否全是数字
     * (1) 空字串返回 false
     * (2) 如果包含点号返回 false
     */
    public static boolean isDigits(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // matches() needs the whole string to be digits, so "12.3" and "-1" are false. The empty
        // case is handled above because [0-9]* would match it.
        Pattern digitPattern = Pattern.compile("[0-9]*");
        Matcher matcher = digitPattern.matcher(string);
        return matcher.matches();
    }

    /**
     * 对 xml 中的多个特殊字符进行转义
     */
    public static String escapeXml(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // "&" must be replaced first. Otherwise the "&" of later entities would be escaped again,
        // so "<" would end up as "&amp;lt;".
        s = s.replace("&", "&amp;");
        s = s.replace("<", "&lt;");
        s = s.replace(">", "&gt;");
        s = s.replace("'", "&apos;");
        s = s.replace("\"", "&quot;");
        return s;
    }

    /**
     * 1 gives 男, 2 gives 女, 0 gives 保密, and any other code an empty string.
     */
    public static String genderName(int gender) {
        switch (gender) {
        case 2:
            return "女";
        case 1:
            return "男";
        case 0:
            return "保密";
        default:
            return "";
        }
    }
}
