// Replacement for pickerview (com.bigkoo.pickerview), written from this app's calls: hands the inflated custom header to the caller.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
