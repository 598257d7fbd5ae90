/*
 * Chooses one action per tap from kind, casting target and payload to the types that action needs.
 * A mismatched object therefore throws ClassCastException when the view is tapped, not when the
 * listener is built. Kind 2 hands the payload to the adapter's share callback. Kind 3 bumps the
 * shared counter before the reload reads it.
 */
package com.yandex.mobile.ads.impl;

import android.view.View;

import app.document.FileInfo;
import app.list.FileListAdapter;
import app.list.PdfSelectAdapter;
import app.listeners.DialogActionListener;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's merged click listener that R8 placed under a Yandex package name. kind picks the
 * action: 2 shares the PDF of a PdfSelectAdapter row, 3 is the undo action of the delete snackbar
 * of a FileListAdapter, 4 selects the tapped language row of a LanguageAdapter.
 */
public final class in2 implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public in2(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 2 or 3 takes the default branch, not only 4.
        switch (kind) {
            case 2:
                ((PdfSelectAdapter) target).actionListener.onShareRequested((FileInfo) payload);
                return;
            case 3:
                // A nonzero count makes DeleteFilesCallback skip the pending deletion; the list is
                // then loaded again from storage.
                ((AtomicInteger) payload).incrementAndGet();
                ((FileListAdapter) target).reloadFiles();
                return;
            default:
                // Same as tapping the row's flag.
                new DialogActionListener(target, 2, payload).onClick(view);
        }
    }
}
