/*
 * Binds symptom entries to rows with a cover image, a name and a content text. Each is set only
 * when its value is non-empty, and the content is first passed through delHTMLTag so that only
 * plain text reaches the view.
 */
package com.qualetia.plant.ui.appAdapter.doctor;

import android.text.TextUtils;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Evil;

import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 症状列表
 */
public class EvilAdapter extends BaseQuickAdapter<Evil, BaseViewHolder> {

    public EvilAdapter(int layoutResId, List<Evil> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Evil item, int position) throws ParseException {
        // TextUtils.isEmpty is true for both null and empty text, and in either case the matching
        // view is left unchanged.
        if (!TextUtils.isEmpty(item.getCoverPic())) {
            helper.setImageByUrl(R.id.pic, "http://images.example/" + item.getCoverPic());

        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setTextViewText(R.id.tv_name, item.getName());

        }
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setTextViewText(R.id.tv_content, delHTMLTag(item.getContent()));

        }

    }

    /**
     * Strips markup in three passes whose order matters. Script blocks and style blocks are
     * removed together with their bodies first, then every remaining tag. With the tag pass alone,
     * script and style bodies would stay in the text. For example "<p>Leaf
     * <b>spot</b></p><style>p{}</style>" becomes "Leaf spot".
     */
    public static String delHTMLTag(String htmlStr) {
        // The lazy body ends each match at the first closing tag, so two blocks in a row are
        // removed separately.
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);

        htmlStr = m_html.replaceAll(""); //过滤html标签
        // Trimming drops whitespace left at either end where removed tags stood.
        return htmlStr.trim(); //返回文本字符串

    }


}
