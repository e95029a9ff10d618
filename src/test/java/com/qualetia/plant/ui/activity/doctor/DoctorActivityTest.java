/*
 * Tests the plant-doctor chat. A typed question appends itself, a reply line and a result card to
 * the chat layout, and the card leads to the disease and pest lists and a detail page. An empty
 * question appends nothing, and an unmatched one appends a 暂无结果 reply. Holding the voice button
 * with no speech service shows an error toast, closes the dialog and sends nothing. evils joins
 * the names of a list's Evil items with spaces so a whole list can be compared as one string.
 */
package com.qualetia.plant.ui.activity.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Evil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** asking the plant doctor by text or voice, its disease/pest lists and a disease's page. */
public class DoctorActivityTest extends AppTest {

    private String evils(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (Object e : ((BaseQuickAdapter) rv.getAdapter()).getData()) b.append(((Evil) e).getName()).append(' ');
        // trim drops the trailing space the loop leaves, and an empty list gives "".
        return b.toString().trim();
    }

    @Test
    public void aTypedQuestionFindsDiseasesThatOpenTheirListsAndPages() {
        DoctorActivity doctor = start(DoctorActivity.class, null);
        ViewGroup chat = doctor.findViewById(R.id.layout);
        type(doctor, R.id.edit_content, "月季");
        click(doctor, R.id.tv_send);
        // The chat starts with one child, so four children mean that the question, the reply and
        // the result card were appended; they are read below at indices 1 to 3.
        await(() -> chat.getChildCount() == 4);
        assertEquals("月季", ((TextView) chat.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("为你找到以下结果", ((TextView) chat.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
        // The result card holds two matches for 月季.
        assertEquals(2, ((RecyclerView) chat.getChildAt(3).findViewById(R.id.chid_data)).getAdapter().getItemCount());
        // bing opens the disease list, and chong later switches that same list to pests, so rv is
        // reused.
        chat.getChildAt(3).findViewById(R.id.bing).performClick();
        DoctorListActivity list = next(doctor, DoctorListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_data);
        // The diseases for 月季 are expected in exactly this order.
        await(() -> evils(rv).equals("白粉病 黑斑病"));
        click(list, R.id.chong);
        await(() -> evils(rv).equals("蚜虫"));
        tapItem(rv, 0);
        DoctorDetailActivity detail = next(list, DoctorDetailActivity.class);
        assertEquals("蚜虫", text(detail, R.id.tv_name));
        assertEquals("寄主 : 月季,香樟", text(detail, R.id.tv_plant));
    }

    @Test
    public void anEmptyQuestionAsksNothingAndNoMatchSaysSo() {
        DoctorActivity doctor = start(DoctorActivity.class, null);
        ViewGroup chat = doctor.findViewById(R.id.layout);
        click(doctor, R.id.tv_send);
        // An empty question leaves the chat at its single starting child.
        assertEquals(1, chat.getChildCount());
        type(doctor, R.id.edit_content, "仙人掌");
        click(doctor, R.id.tv_send);
        // With no match, only two children are appended, the question and the 暂无结果 reply, and
        // there is no result card.
        await(() -> chat.getChildCount() == 3);
        assertEquals("暂无结果", ((TextView) chat.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void speakingWithoutASpeechServiceReportsItAndAsksNothing() {
        DoctorActivity doctor = start(DoctorActivity.class, null);
        click(doctor, R.id.img_tips);
        View voice = doctor.findViewById(R.id.tv_voice);
        long t = SystemClock.uptimeMillis();
        // A raw ACTION_DOWN at (5,5) starts speaking, and the label changes to 正在讲话 at once.
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("正在讲话", text(doctor, R.id.tv_voice));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Settling runs the failed connection, which shows the toast and closes the dialog
        // captured just before.
        settle();
        assertEquals("无法连接语音服务", toast());
        assertFalse(dialog.isShowing());
        // ACTION_UP 500 ms after the press ends it, the label goes back to 长按说话, and the chat
        // still has one child, so no question was asked.
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("长按说话", text(doctor, R.id.tv_voice));
        assertEquals(1, ((ViewGroup) doctor.findViewById(R.id.layout)).getChildCount());
    }
}
