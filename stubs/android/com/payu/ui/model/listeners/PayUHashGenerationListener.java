// Stand-in for the payment SDK's hash callback (the SDK is not served): the app hands back the hash it made.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {

    void onHashGenerated(HashMap<String, String> hashes);
}
