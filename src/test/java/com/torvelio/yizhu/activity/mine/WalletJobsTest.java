/*
 * Robolectric tests of the wallet screens that drive the UI through AppDriver and compare what it
 * shows with data read straight from the stub server. Before each test the server is started and
 * user "1" is logged in. The static helpers balance, frozen and withdraw call the API outside the
 * app, so a test can change server state behind the screen or read the expected values. Because
 * withdrawals change user "1" on the server, tests read the balance at runtime instead of assuming
 * it. Tests that need an empty card list switch to a freshUser.
 */
package com.torvelio.yizhu.activity.mine;

import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTaskAnswer;
import com.google.gson.JsonObject;
import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.bean.mine.balance.BalanceDetailedBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.torvelio.yizhu.AppDriver.SHANGHAI;
import static com.torvelio.yizhu.AppDriver.api;
import static com.torvelio.yizhu.AppDriver.freshUser;
import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wallet balance, recharge, balance log and one entry, withdraw, bank cards (list/unbind, add, select). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private final AppDriver phone = new AppDriver();

    @Before
    public void setUp() {
        // The server must be up before the login state is set.
        AppDriver.server();
        loggedInAs("1");
    }

    @Test
    public void walletBalanceIsFetchedAgainOnEveryReturn() {
        // The location property is set only for the launch and navigation. The finally block
        // clears it so it cannot leak into later tests.
        System.setProperty("amap.location", SHANGHAI);
        try {
            phone.launch(MainActivity.class);
            phone.waitMs(500);
            phone.tap("我的");
            phone.waitMs(800);
            phone.tap("我的钱包");
            phone.waitMs(800);
        } finally {
            System.clearProperty("amap.location");
        }
        // Compared with the server's string form of the balance.
        assertEquals(balance("1"), phone.text("my_wallet_money"));
        // This changes the balance on the server behind the screen. The shown value can only match
        // again if the wallet fetches it anew after coming back from 明细.
        withdraw("1", "1.00");
        phone.tap("明细");
        phone.waitMs(800);
        phone.back();
        phone.waitMs(800);
        assertEquals(balance("1"), phone.text("my_wallet_money"));
    }

    @Test
    public void rechargeFillsPresetAmountsAndAnUnpaidPaymentLeavesTheBalance() {
        phone.launch(MyWalletActivity.class);
        phone.waitMs(800);
        String before = phone.text("my_wallet_money");
        phone.tap("充值");
        phone.waitMs(800);
        // Pay stays disabled until there is an amount.
        assertFalse(phone.find("pay_btn").isEnabled());
        phone.tap("200元");
        assertEquals("200", phone.text("account_price_input"));
        assertTrue(phone.find("pay_btn").isEnabled());
        // The first payment method is WeChat, and no WeChat client is installed, so this tap only
        // gives a toast.
        phone.tap("pay_btn");
        phone.waitMs(800);
        assertEquals("未安装微信客户端", phone.latestToast());
        phone.tap("支付宝支付");
        phone.tap("pay_btn");
        phone.waitMs(800);
        // With no answer set on PayTaskAnswer, the Alipay step reports a cancel and the recharge
        // screen stays.
        assertEquals("支付被取消", phone.latestToast());
        assertEquals(AccountRechargeActivity.class, phone.top().getClass());
        phone.back();
        phone.waitMs(800);
        // The balance is the same as before, since nothing was paid.
        assertEquals(before, phone.text("my_wallet_money"));
    }

    @Test
    public void rechargeRulesEmptyAmountDisablesPayAndAPaidAlipayClosesTheScreen() {
        phone.launch(MyWalletActivity.class);
        phone.tap("充值");
        phone.waitMs(800);
        phone.type("account_price_input", "50");
        assertTrue(phone.find("pay_btn").isEnabled());
        phone.type("account_price_input", "");
        // Clearing the amount disables pay again.
        assertFalse(phone.find("pay_btn").isEnabled());
        phone.type("account_price_input", "50");
        phone.tap("支付宝支付");
        // paid() makes the next Alipay call succeed. reset() in the finally block restores the
        // default for other tests.
        PayTaskAnswer.paid();
        try {
            phone.tap("pay_btn");
            phone.waitMs(800);
        } finally {
            PayTaskAnswer.reset();
        }
        assertEquals("支付成功", phone.latestToast());
        // A paid recharge closes its screen and returns to the wallet.
        assertEquals(MyWalletActivity.class, phone.top().getClass());
    }

    @Test
    public void balanceLogShowsTenEntriesAPageAndTheNextPageOnPullUp() {
        // Eleven withdrawals give more than one page of ten, so the first page is full and a
        // second exists.
        for (int i = 0; i < 11; i++) {
            withdraw("1", "0.01");
        }
        phone.launch(MyWalletActivity.class);
        phone.tap("明细");
        phone.waitMs(800);
        assertEquals(10, rows("balance_detailed_lv"));
        // The first row shown is one of these withdrawals, with its raw type and signed amount.
        assertEquals("cash_apply", phone.text("banlance_change_type"));
        assertEquals("-0.01", phone.text("banlance_change_money"));
        pullUp("balance_detailed_lv");
        // Pulling up appends the next page to the same adapter.
        assertTrue(rows("balance_detailed_lv") > 10);
    }

    @Test
    public void balanceEntryShowsItsTypeLabelTimeRemarkAndOrderNumber() {
        withdraw("1", "0.50");
        phone.launch(MyWalletActivity.class);
        phone.tap("明细");
        phone.waitMs(800);
        phone.tap("banlance_change_type");
        phone.waitMs(800);
        assertEquals(BalancePaymentsActivity.class, phone.top().getClass());
        assertEquals("-0.50", phone.text("balance_payments_money"));
        assertEquals("申请提现冻结余额", phone.text("balance_payments_type"));
        // The time must have the yyyy-MM-dd HH:mm:ss shape. Its value depends on when the
        // withdrawal ran, so only the shape is checked.
        assertTrue(phone.text("balance_payments_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The remark names the bank and card tail of the card that user "1" already has.
        assertEquals("提现到招商银行(尾号5678)", phone.text("balance_payments_remark"));
        assertTrue(phone.text("balance_payments_order_number").startsWith("TX"));
        // the seeded recharge (last of the log) has no remark
        phone.back();
        // Up to ten pull-ups, each adding a page, until a loaded row has the recharge type.
        // showRow then scrolls that row into view.
        for (int page = 0; page < 10 && !showRow("balance_detailed_lv", "recharge"); page++) {
            pullUp("balance_detailed_lv");
        }
        phone.tap("recharge");
        phone.waitMs(800);
        assertEquals("充值", phone.text("balance_payments_type"));
        assertEquals("未设置", phone.text("balance_payments_remark"));
        // The expected time is formatted from a fixed instant in the default locale and time zone,
        // so it matches wherever the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(1765000000000L)),
                phone.text("balance_payments_time"));
        assertEquals("CZ1765000000900", phone.text("balance_payments_order_number"));
    }

    @Test
    public void withdrawAllFillsTheBalanceTooMuchIsRefusedAndSuccessFreezesTheAmount() {
        // Read before the withdrawal so the increase can be checked afterwards.
        double frozen = frozen("1");
        phone.launch(MyWalletActivity.class);
        phone.waitMs(800);
        String balance = phone.text("my_wallet_money");
        phone.tap("提现");
        phone.waitMs(800);
        assertEquals("招商银行", phone.text("put_forward_bank_name_tv"));
        assertFalse(phone.find("pay_btn").isEnabled());
        // A lone "." is not an amount, so pay stays disabled.
        phone.type("put_forward_input", ".");
        assertFalse(phone.find("pay_btn").isEnabled());
        phone.tap("put_forward_all_btn");
        // The withdraw-all button fills in the same balance text that the wallet showed.
        assertEquals(balance, phone.text("put_forward_input"));
        assertTrue(phone.find("pay_btn").isEnabled());
        phone.type("put_forward_input", "99999");
        phone.tap("pay_btn");
        phone.waitMs(800);
        // An amount above the balance is refused with a toast naming the balance, and the withdraw
        // screen stays.
        assertEquals("提现金额不能超过可用余额" + balance + "元", phone.latestToast());
        assertEquals(PutForwardActivity.class, phone.top().getClass());
        phone.type("put_forward_input", "1");
        phone.tap("pay_btn");
        phone.waitMs(800);
        assertEquals("提现申请已提交，请等待审核", phone.latestToast());
        // A second wait gives the screen time to close after the toast.
        phone.waitMs(800);
        assertEquals(MyWalletActivity.class, phone.top().getClass());
        // Example: a balance of "12.34" must show as "11.34". Locale.US keeps the dot as the
        // decimal mark.
        assertEquals(String.format(Locale.US, "%.2f", Double.parseDouble(balance) - 1), phone.text("my_wallet_money"));
        // A tolerance of 0.001 absorbs double rounding.
        assertEquals(frozen + 1, frozen("1"), 0.001);
        phone.tap("明细");
        phone.waitMs(800);
        assertEquals("cash_apply", phone.text("banlance_change_type"));
        assertEquals("-1.00", phone.text("banlance_change_money"));
    }

    @Test
    public void bankCardsAreListedAndUnbindingAfterConfirmingLeavesThePlaceholder() {
        // A fresh user has no cards, so the one added through Bank_Add is the only row.
        String uid = freshUser();
        api("Bank_Add", "uid", uid, "bank_user", "李四", "bank_name", "中国银行", "bank_branch", "上海分行", "bank_no", "6217001234567890");
        loggedInAs(uid);
        phone.launch(MyWalletActivity.class);
        phone.tap("银行卡管理");
        phone.waitMs(800);
        assertEquals("中国银行", phone.text("my_back_card_item_name_tv"));
        assertEquals("6217001234567890", phone.text("my_back_card_item_number"));
        phone.tap("解绑");
        phone.find("是否解除银行卡绑定？");
        phone.tap("确定");
        phone.waitMs(800);
        assertEquals("解绑成功", phone.latestToast());
        // After unbinding, the list is empty and the no-card placeholder is visible.
        assertEquals(0, rows("my_back_card_list"));
        assertEquals(View.VISIBLE, phone.find("my_back_card_null_ll").getVisibility());
    }

    @Test
    public void addingACardNeedsAllFourFieldsWithTheBankFromThePicker() {
        loggedInAs(freshUser());
        phone.launch(MyWalletActivity.class);
        phone.tap("银行卡管理");
        phone.waitMs(800);
        phone.tap("my_back_card_null_add_btn");
        phone.waitMs(800);
        assertEquals(AddBackCardActivity.class, phone.top().getClass());
        phone.type("add_back_card_men_et", "王五");
        phone.type("add_back_card_opening_bank_et", "上海分行徐汇支行");
        phone.type("add_back_card_number_et", "6222021234567890123");
        // All three text fields are filled, but with no bank picked the add button stays disabled.
        assertFalse(phone.find("add_back_card_btn").isEnabled());
        phone.tap("add_back_card_opening_bank_tv");
        phone.tap("中国建设银行");
        assertEquals("中国建设银行", phone.text("add_back_card_opening_bank_tv"));
        // A name of only spaces disables the button again.
        phone.type("add_back_card_men_et", "  ");
        assertFalse(phone.find("add_back_card_btn").isEnabled());
        phone.type("add_back_card_men_et", "王五");
        assertTrue(phone.find("add_back_card_btn").isEnabled());
        phone.tap("add_back_card_btn");
        phone.waitMs(800);
        assertEquals("添加成功", phone.latestToast());
        phone.waitMs(800);
        // A successful add returns to the card list, which now shows the new card.
        assertEquals(MyBackCardActivity.class, phone.top().getClass());
        assertEquals("中国建设银行", phone.text("my_back_card_item_name_tv"));
    }

    @Test
    public void aCardSelectedForWithdrawalReturnsToTheWithdrawScreen() {
        loggedInAs(freshUser());
        phone.launch(MyWalletActivity.class);
        phone.waitMs(800);
        phone.tap("提现");
        phone.waitMs(800);
        phone.type("put_forward_input", "5");
        // An amount without a chosen card keeps pay disabled.
        assertFalse(phone.find("pay_btn").isEnabled());
        phone.tap("put_forward_add_bank_card_layout");
        phone.waitMs(800);
        assertEquals(SelectBankCardActivity.class, phone.top().getClass());
        // A fresh user has no cards, so the select screen shows the empty placeholder's add
        // button.
        phone.tap("my_back_card_null_add_btn");
        phone.waitMs(800);
        phone.type("add_back_card_men_et", "赵六");
        phone.type("add_back_card_opening_bank_et", "上海分行");
        phone.type("add_back_card_number_et", "6225881234567890");
        phone.tap("add_back_card_opening_bank_tv");
        phone.tap("招商银行");
        phone.tap("add_back_card_btn");
        phone.waitMs(1200);
        assertEquals(SelectBankCardActivity.class, phone.top().getClass());
        // Tapping the card's number chooses it and returns to the withdraw screen with bank and
        // number filled in.
        phone.tap("6225881234567890");
        phone.waitMs(300);
        assertEquals(PutForwardActivity.class, phone.top().getClass());
        assertEquals("招商银行", phone.text("put_forward_bank_name_tv"));
        assertEquals("6225881234567890", phone.text("put_forward_bank_number_tv"));
        assertTrue(phone.find("pay_btn").isEnabled());
    }

    // ---- helpers -------------------------------------------------------------------------------

    private int rows(String listId) {
        // Counts the items loaded in the adapter, not just the rows on screen.
        return ((ListView) phone.find(listId)).getAdapter().getCount();
    }

    /** Scrolls the list to its end and pulls up once there (load more). */
    private void pullUp(String listId) {
        // Scrolling by Integer.MAX_VALUE reaches the end of the list whatever its length.
        phone.scroll(listId, Integer.MAX_VALUE);
        // The pull is made on the refreshLayout that wraps the list, and the negative offset is
        // the pull-up that loads more.
        phone.pull("refreshLayout", -300);
        phone.waitMs(800);
    }

    /** Scrolls the balance log to the first row of that type; false when no loaded row has it. */
    private boolean showRow(String listId, String type) {
        ListView list = (ListView) phone.find(listId);
        // Only rows already loaded are checked, and the first matching index is scrolled to.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((BalanceDetailedBean) list.getAdapter().getItem(i)).getLg_type().equals(type)) {
                phone.scroll(listId, i);
                return true;
            }
        }
        return false;
    }

    // ---- server set-up (outside the app) ----------------------------------------------------------

    private static String balance(String uid) {
        // Returned as a string so it can be compared with the screen text directly.
        return api("WalletBalance", "uid", uid).getAsJsonObject("data").get("balance").getAsString();
    }

    private static double frozen(String uid) {
        // Read as a double because the test only checks how much it changed.
        return api("WalletBalance", "uid", uid).getAsJsonObject("data").get("frozen").getAsDouble();
    }

    private static void withdraw(String uid, String amount) {
        // Withdraws to the user's first card from CashInfo. The user must already have at least
        // one card.
        String card = api("CashInfo", "uid", uid).getAsJsonObject("data").getAsJsonArray("bank").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject reply = api("Balance_Cash", "uid", uid, "bank_id", card, "amount", amount);
        // The whole reply is the failure message, so a refused withdrawal shows why.
        assertEquals(reply.toString(), "200", reply.get("code").getAsString());
    }
}
