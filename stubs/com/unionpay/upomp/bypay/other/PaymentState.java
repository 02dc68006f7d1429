package com.unionpay.upomp.bypay.other;

// Stand-in for the UnionPay UPOMP plug-in's PaymentState (vendor jar, served by no registry); AppState only declares a field of it.
public class PaymentState {
}
