// Plain stand-in for the China Mobile login SDK's authorisation page theme (holds nothing).
package com.cmic.sso.sdk;

public class AuthThemeConfig {
    public static class Builder {
        public AuthThemeConfig build() {
            return new AuthThemeConfig();
        }
    }
}
