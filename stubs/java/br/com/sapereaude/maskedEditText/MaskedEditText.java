// Stand-in for the MaskedEditText library (br.com.sapereaude.maskedEditText, not served): an
// EditText that lays what the user types into its mask as they type ('#' takes one digit, any
// other mask character is shown as is); getRawText() gives the typed digits without the mask.
// The mask comes from the layout's app:mask attribute, read by name; "(###) ### ## ##" when absent.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class MaskedEditText extends AppCompatEditText {

    private static final String DEFAULT_MASK = "(###) ### ## ##";

    private String mask = DEFAULT_MASK;
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init(null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            String value = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "mask");
            if (value == null) {
                value = attrs.getAttributeValue("http://schemas.android.com/apk/res/"
                        + getContext().getPackageName(), "mask");
            }
            if (value != null && !value.isEmpty()) {
                mask = value;
            }
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String shown = format(rawOf(s.toString()));
                if (!shown.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), shown);
                    formatting = false;
                    setSelection(s.length());
                }
            }
        });
        if (getText() != null && getText().length() > 0) {
            setText(getText().toString());
        }
    }

    /** The typed digits, without the mask's characters. */
    public String getRawText() {
        return rawOf(getText() == null ? "" : getText().toString());
    }

    /**
     * Text that already follows the mask gives the digits at its '#' places; any other text (a
     * key typed, a paste, setText with plain digits) gives all of its digits. At most one digit
     * per '#'.
     */
    private String rawOf(String text) {
        boolean masked = text.length() <= mask.length();
        for (int i = 0; masked && i < text.length(); i++) {
            char m = mask.charAt(i);
            char c = text.charAt(i);
            masked = m == '#' ? Character.isDigit(c) : c == m;
        }
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == '#') {
                slots++;
            }
        }
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length() && raw.length() < slots; i++) {
            char c = text.charAt(i);
            if (masked ? mask.charAt(i) == '#' : Character.isDigit(c)) {
                raw.append(c);
            }
        }
        return raw.toString();
    }

    /** Fills the mask with the digits, up to the last one. */
    private String format(String raw) {
        StringBuilder shown = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            shown.append(m == '#' ? raw.charAt(next++) : m);
        }
        return shown.toString();
    }
}
