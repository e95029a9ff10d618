/*
 * Follows agent earnings. The money screen is built with an ActivityController so the test can
 * pause and resume it and watch it reload. A withdrawal to a bank card must lower the balance and
 * add one log row, and repeated reloads and a second instance must not duplicate that row. The
 * second test adds a bank card with an SMS code, first sends a code that is certain to be wrong,
 * and feeds the result back to the withdrawal list.
 */
package com.qualetia.plant.ui.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.activity.bank.AddBankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** earnings (each log row once), withdrawal to a bank card, adding a card with an SMS code. */
public class AgentMoneyActivityTest extends AgentTest {

    /**
     * Counts the data items in the screen's rv_data list.
     */
    private int count(Activity a) {
        return ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.rv_data)).getAdapter()).getData().size();
    }

    @Test
    public void withdrawingToAChosenCardLowersTheBalanceAndLogsItThisMonth() {
        AgentShopActivity shop = shop();
        click(shop, R.id.ly_money);
        // Built from the intent the shop started, instead of through next, so the controller is
        // kept for the pause and resume calls below.
        ActivityController<AgentMoneyActivity> c = Robolectric.buildActivity(AgentMoneyActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
        AgentMoneyActivity money = c.get();
        await(() -> text(money, R.id.allow_money).equals("35.00"));
        assertEquals("35.00", text(money, R.id.all_money));
        assertEquals(0, count(money));
        click(money, R.id.tv_tixian);
        AgentWithDrawActivity draw = next(money, AgentWithDrawActivity.class);
        RecyclerView cards = draw.findViewById(R.id.rv_data);
        await(() -> count(draw) == 1);
        click(draw, R.id.sure);
        // Submitting before a card is chosen is refused.
        assertEquals("请选择银行卡", toast());
        tapItem(cards, 0);
        assertEquals("中国银行(尾号1234)", text(draw, R.id.tv_bank));
        type(draw, R.id.et_money, "50");
        click(draw, R.id.sure);
        // 50 is more than the 35.00 available, so it is refused.
        assertEquals("提现金额不能超过可提现余额", toast());
        type(draw, R.id.et_money, "20");
        click(draw, R.id.sure);
        await(draw::isFinishing);
        assertEquals("提现申请已提交", toast());
        // Pausing and resuming makes the screen reload: 35.00 − 20 = 15.00, with one new log row.
        c.pause().resume();
        await(() -> text(money, R.id.allow_money).equals("15.00"));
        assertEquals(1, count(money));
        settle();
        RecyclerView logs = money.findViewById(R.id.rv_data);
        assertEquals("提现到中国银行", ((TextView) logs.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_remark)).getText().toString());
        // The withdrawal is logged as a negative amount, 20 shown as "-20.0".
        assertEquals("-20.0", ((TextView) logs.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_money)).getText().toString());
        // A second reload must leave the count at 1, not append the same row again.
        c.pause().resume();
        settle();
        assertEquals(1, count(money));
        click(shop, R.id.ly_money);
        AgentMoneyActivity again = next(shop, AgentMoneyActivity.class);
        await(() -> count(again) > 0);
        settle();
        // A new money screen also shows exactly one row, counted after settling so any late append
        // would be seen.
        assertEquals(1, count(again));
    }

    @Test
    public void aCardAddedWithTheSmsCodeAppearsInTheWithdrawalList() {
        login(MERCHANT, "88888888");
        AgentWithDrawActivity draw = start(AgentWithDrawActivity.class, new Intent().putExtra("price", "35.0"));
        click(draw, R.id.tv_add);
        Intent asked = shadowOf(draw).peekNextStartedActivityForResult().intent;
        AddBankActivity add = next(draw, AddBankActivity.class);
        assertEquals("138****0001", text(add, R.id.tv_phone));
        click(add, R.id.tv_time);
        await(() -> server.lastCode(MERCHANT) != null);
        type(add, R.id.tv_cardNo, "6222020000005678");
        // The bank name is filled in from the card number as it is typed.
        assertEquals("工商银行", text(add, R.id.tv_cardBank));
        type(add, R.id.tv_cardName, "王强");
        // Whichever of the two fixed codes differs from the real one is typed, so this first
        // attempt is always wrong.
        type(add, R.id.tv_validate, "000000".equals(server.lastCode(MERCHANT)) ? "111111" : "000000");
        click(add, R.id.sure);
        await(() -> "验证码错误".equals(toast()));
        type(add, R.id.tv_validate, server.lastCode(MERCHANT));
        click(add, R.id.sure);
        await(add::isFinishing);
        assertEquals("添加银行卡成功", toast());
        JSONObject card = server.find("banks", "cardNo", "6222020000005678");
        assertEquals("工商银行", card.getString("bankName"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result is delivered by hand, after which the withdrawal list reloads with two cards.
        shadowOf(draw).receiveResult(asked, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        await(() -> count(draw) == 2);
    }
}
