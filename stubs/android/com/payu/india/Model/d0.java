// Stand-in for the payment SDK's configuration (the SDK is not served): the environment setting.
package com.payu.india.Model;

public class d0 {

    /** The environment the SDK would talk to. */
    public int b;
}
