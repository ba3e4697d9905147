/*
 * A clickable text span that stores one character and the start and end indices it covers. On a
 * click it hands itself to a listener, so the receiver can read those values through the getters.
 */
package cn.valleria.kkcore.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CharacterClickableSpan extends ClickableSpan {

    private Context context;
    private int startIndex;
    private int endIndex;
    private char hanzi;
    private CharacterClickableSpan.OnCharacterClickListener listener;

    /**
     * Receives the clicked span, whose getters give the character and its range.
     */
    public interface OnCharacterClickListener {
        void didCharacterClicked(CharacterClickableSpan span);
    }

    /**
     * The indices are only stored here; placing the span on text at that range is done by the
     * caller.
     */
    public CharacterClickableSpan(Context context, int startIndex, int endIndex, char hanzi) {
        this.context = context;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.hanzi = hanzi;
    }

    public OnCharacterClickListener getListener() {
        return listener;
    }

    public void setListener(OnCharacterClickListener listener) {
        this.listener = listener;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public char getHanzi() {
        return hanzi;
    }

    public void setHanzi(char hanzi) {
        this.hanzi = hanzi;
    }

    @Override
    public void onClick(View widget) {
        // Without a listener a click does nothing.
        if (listener != null) {
            listener.didCharacterClicked(this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the link color and other styling from ClickableSpan but turns the underline off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
