// Stand-in for the payment SDK's payment parameters under the shrunk name some screens use.
package com.payu.india.Model;

public class b0 extends PaymentParams {
}
