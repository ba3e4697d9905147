/*
 * Password screen: the user types a length, a tap on generate fills the result view with that many
 * characters drawn from 62 letters and digits by a SecureRandom, and a tap on copy puts the shown
 * text on the clipboard. onCreateView finds the two views and wires both buttons, and the two
 * handlers work only on those views and the shared generator.
 */
package cn.valleria.discovery;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.random.R;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 随机密码：按输入的长度生成由字母和数字组成的密码，可复制。
 */
public class PasswordFragment extends KKBaseFragment {
    /**
     * The alphabet holds 26 upper-case letters, 26 lower-case letters and 10 digits, 62 characters
     * in all, and each pick is one of them with equal chance.
     */
    private static final String CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private EditText passwordLengthEditText;
    private TextView passwordTextResult;

    /**
     * A single SecureRandom is kept for the fragment's lifetime and reused by every generation.
     */
    private Random randomNum = new SecureRandom();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password, container, false);

        // setupToolbar must run first, because it assigns mToolbar, which the next line uses.
        setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);

        mToolbar.setTitle("随机密码");

        passwordLengthEditText = (EditText) view.findViewById(R.id.password_length);
        passwordTextResult = (TextView) view.findViewById(R.id.password_text_result);

        view.findViewById(R.id.password_gene).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didPasswordGenerate();
            }
        });
        view.findViewById(R.id.password_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didCopyClick();
            }
        });

        return attachToSwipeBack(view);
    }

    void didPasswordGenerate() {
        String lengthText = passwordLengthEditText.getText().toString();
        // An empty field maps to 0 instead of going to parseInt, which throws on an empty string;
        // a typed "0" lands in the same branch and shows the prompt.
        int length = lengthText.length() == 0 ? 0 : Integer.parseInt(lengthText);
        if (length == 0) {
            Toast.makeText(_mActivity, "请输入密码长度", Toast.LENGTH_SHORT).show();
            return;
        }

        // The capacity is set to the final length, so the builder never grows; for a length of 8
        // the loop makes 8 calls to nextInt(62), each giving an index from 0 to 61 into
        // CHARACTERS.
        StringBuilder password = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            password.append(CHARACTERS.charAt(randomNum.nextInt(CHARACTERS.length())));
        }
        passwordTextResult.setText(password.toString());
    }

    void didCopyClick() {
        ClipboardManager clipboardManager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the result view currently shows, which is the empty text before the
        // first generation.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("generated password", passwordTextResult.getText().toString()));
        Toast.makeText(_mActivity, "复制成功！", Toast.LENGTH_SHORT).show();
    }
}
