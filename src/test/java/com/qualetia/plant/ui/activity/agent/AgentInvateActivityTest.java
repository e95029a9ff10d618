/*
 * Opens the invite screen from the agent shop reached through AgentTest's shop(). It checks the
 * agent level, invitee count, deposit, the visible upgrade link and the first invitee row with its
 * masked phone number. It then opens the share sheet and checks that picking a share target closes
 * it.
 */
package com.qualetia.plant.ui.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.plant.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** inviting people to open shops — my level, deposit, invitees and the share sheet. */
public class AgentInvateActivityTest extends AgentTest {

    @Test
    public void myLevelAndInviteesAreShownAndTheShareSheetOpens() {
        AgentShopActivity shop = shop();
        click(shop, R.id.ly_invite);
        AgentInvateActivity invite = next(shop, AgentInvateActivity.class);
        // The screen loads asynchronously; the level text is awaited and the other fields are read
        // after it without waiting.
        await(() -> text(invite, R.id.tv_lv).equals("金牌代理"));
        assertEquals("1", text(invite, R.id.tv_person));
        assertEquals("1000", text(invite, R.id.tv_money));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_up).getVisibility());
        RecyclerView rv = invite.findViewById(R.id.rv_data);
        // The row is taken from the layout manager directly, so the list must already be laid out
        // once the level has appeared.
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("138****0002", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("已邀请", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(invite, R.id.btn_invate);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Picking the WeChat target dismisses the sheet.
        share.findViewById(R.id.view_share_weixin).performClick();
        assertFalse(share.isShowing());
    }
}
