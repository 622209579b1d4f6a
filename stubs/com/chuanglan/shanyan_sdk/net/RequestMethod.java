// Plain stand-in for the Shanyan one-key login SDK's request methods.
package com.chuanglan.shanyan_sdk.net;

public enum RequestMethod {
    GET, POST
}
