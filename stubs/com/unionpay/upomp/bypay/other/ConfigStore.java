package com.unionpay.upomp.bypay.other;

// Stand-in for the UnionPay UPOMP plug-in's ConfigStore (vendor jar, served by no registry); AppState only creates one.
public class ConfigStore {
}
