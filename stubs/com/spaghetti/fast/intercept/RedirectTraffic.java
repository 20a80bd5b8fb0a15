// Stand-in for the link redirect SDK: no redirect here, the link comes back as it came.
package com.spaghetti.fast.intercept;

public class RedirectTraffic {

    public static String checkConnectionUri(String uri) {
        return uri;
    }
}
