// Stand-in for the payment SDK's crash report device record (the SDK is not served): the crash
// logger's request names it; nothing fills it.
package com.payu.crashlogger.request;

public class Device {
}
