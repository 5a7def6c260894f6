/*
 * Shows a short toast with the given context and message. The three methods are identical: each
 * builds a Toast.LENGTH_SHORT and shows it at once, so they differ only in name.
 */
package com.talverel.dev.hindispeech;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for errors, warnings and successes.
 */
public class EUGeneralClass {

    public static void ShowErrorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void ShowWarningToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void ShowSuccessToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
