package com.torvelio.yizhu.bean;

/**
 * A bank name offered when adding a card (Bank_List_Api banklist[]).
 */
public class BankBean {
    private String id;
    private String bank_name;

    public BankBean(String id, String bank_name) {
        this.id = id;
        this.bank_name = bank_name;
    }

    public String getBank_name() {
        return bank_name;
    }
}
