/*
 * Carries the details of one room order as flat string fields: room and hotel identity, guest
 * contact, status, times, and several price, deposit and fee amounts. Every value, amounts and
 * times included, is stored exactly as given with no parsing, defaults or validation, so each
 * getter returns null until its setter runs. Any arithmetic or date comparison is left to the
 * caller.
 */
package com.torvelio.yizhu.bean.order;

public class OrderListDetailsBean {

    /**
     * Most fields are declared here, but evaluation_status and hotel_name sit further down among
     * the accessors; declaration order changes nothing at run time.
     */
    private String room_name;
    private String room_image;
    private String room_type;
    private String hotel_address;
    private String consignee;
    private String mobile;
    /**
     * status is a raw string; this class never compares it against known values or maps it to
     * named states.
     */
    private String status;
    /**
     * hour_step_price and hour_price are stored independently; nothing here relates them to each
     * other or to pricing_mode.
     */
    private String hour_step_price;
    private String hour_price;
    private String booking_time;
    private String good_fee;
    private String incidental;
    private String room_code;
    /**
     * checkout_time, stay_time, checkin_time and booking_time are unparsed strings, so nothing
     * here checks that check-in precedes check-out or that stay_time matches the gap.
     */
    private String checkout_time;
    private String stay_time;
    private String room_price;
    private String checkin_time;
    /**
     * pay_price is not derived from room_price, the deposits or the fees; it holds whatever total
     * the caller sets.
     */
    private String pay_price;
    private String order_sn;
    private String pricing_mode;   //计价模式
    private String day_price;      //日价
    private String day_foregift;   //日价押金
    private String monthly_rent;         //月租
    private String monthly_foregift;     //月租押金
    private String property_fee;         //物业费
    private String other_fee;            //其他费用
    private String utility_bills;        //水电费
    /**
     * hotel_id and service_tel are plain strings like the rest; hotel_id is not tied to any hotel
     * lookup here.
     */
    private String hotel_id;
    private String service_tel;

    /**
     * Reads a field declared below; Java lets a method refer to a field declared later in the
     * class body.
     */
    public String getEvaluation_status() {
        return evaluation_status;
    }

    public void setEvaluation_status(String evaluation_status) {
        this.evaluation_status = evaluation_status;
    }

    /**
     * Declared after its accessors; like the other fields it starts null.
     */
    private String evaluation_status;

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getMonthly_rent() {
        return monthly_rent;
    }

    public void setMonthly_rent(String monthly_rent) {
        this.monthly_rent = monthly_rent;
    }

    public String getMonthly_foregift() {
        return monthly_foregift;
    }

    public void setMonthly_foregift(String monthly_foregift) {
        this.monthly_foregift = monthly_foregift;
    }

    public String getProperty_fee() {
        return property_fee;
    }

    public void setProperty_fee(String property_fee) {
        this.property_fee = property_fee;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    public String getUtility_bills() {
        return utility_bills;
    }

    public void setUtility_bills(String utility_bills) {
        this.utility_bills = utility_bills;
    }

    public String getDay_foregift() {
        return day_foregift;
    }

    public void setDay_foregift(String day_foregift) {
        this.day_foregift = day_foregift;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    /**
     * Declared between accessors rather than with the other fields; it starts null like them.
     */
    private String hotel_name;

    public String getRoom_image() {
        return room_image;
    }

    public void setRoom_image(String room_image) {
        this.room_image = room_image;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getHotel_address() {
        return hotel_address;
    }

    public void setHotel_address(String hotel_address) {
        this.hotel_address = hotel_address;
    }

    /**
     * Returns the mode exactly as stored; this class never uses it to choose between day_price,
     * hour_price or monthly_rent.
     */
    public String getPricing_mode() {
        return pricing_mode;
    }

    public void setPricing_mode(String pricing_mode) {
        this.pricing_mode = pricing_mode;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHour_step_price() {
        return hour_step_price;
    }

    public void setHour_step_price(String hour_step_price) {
        this.hour_step_price = hour_step_price;
    }

    public String getHour_price() {
        return hour_price;
    }

    public void setHour_price(String hour_price) {
        this.hour_price = hour_price;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public String getGood_fee() {
        return good_fee;
    }

    public void setGood_fee(String good_fee) {
        this.good_fee = good_fee;
    }

    public String getIncidental() {
        return incidental;
    }

    public void setIncidental(String incidental) {
        this.incidental = incidental;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }


    public String getCheckout_time() {
        return checkout_time;
    }

    public void setCheckout_time(String checkout_time) {
        this.checkout_time = checkout_time;
    }

    public String getStay_time() {
        return stay_time;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }

    public String getRoom_price() {
        return room_price;
    }

    public void setRoom_price(String room_price) {
        this.room_price = room_price;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public void setCheckin_time(String checkin_time) {
        this.checkin_time = checkin_time;
    }

    /**
     * Returns the stored amount string unchanged; a caller that needs a number must parse it and
     * handle null or malformed text.
     */
    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    /**
     * Returns the order number string as set; no format or uniqueness is enforced here.
     */
    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
