/*
 * Holds one of the user's bank cards as seven string fields and lets it cross Android's Parcel
 * boundary. writeToParcel writes the fields in a fixed order, and the Parcel constructor, which
 * CREATOR calls when the system rebuilds the object, reads them back in that same order. Only id,
 * bank_no and bank_name have getters; the other four fields have setters only, so in this class
 * they are read back only through the parcel.
 */
package com.torvelio.yizhu.bean.mine.bank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank card of the user (Bank_CardList_Api banklist[], CashInfo_Api bank[]). Parcelable so the
 * card picked in SelectBankCardActivity can be handed back as the extra "bank".
 */
public class BankCardBean implements Parcelable {
    private String id;
    private String uid;
    private String bank_no;
    private String add_time;
    private String bank_name;
    private String bank_branch;
    private String bank_user;

    public BankCardBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, uid, bank_no, add_time, bank_name,
     * bank_branch, bank_user. Adding or moving a field in one method but not the other shifts
     * every later value; for example, bank_no would receive add_time.
     */
    protected BankCardBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        bank_no = in.readString();
        add_time = in.readString();
        bank_name = in.readString();
        bank_branch = in.readString();
        bank_user = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild cards from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) {
            return new BankCardBean(in);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(bank_no);
        dest.writeString(add_time);
        dest.writeString(bank_name);
        dest.writeString(bank_branch);
        dest.writeString(bank_user);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public void setBank_user(String bank_user) {
        this.bank_user = bank_user;
    }
}
