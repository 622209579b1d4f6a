package com.example.gameframetool.tool;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * beforeTextChanged and afterTextChanged are no-ops; only onTextChanged acts on edits.
 */
public class CodeTool$1 implements TextWatcher {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        throw null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
