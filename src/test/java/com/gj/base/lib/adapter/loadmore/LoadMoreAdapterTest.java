/*
 * Checks when the footer of CommonAdapter's wrapped adapter asks for another page. setUp builds a
 * two-row adapter whose listener counts requests and sets the wrapped adapter on a RecyclerView.
 * Each layout binds every row plus the footer, and binding the footer is what may call the
 * listener. The tests show one request per page until notifyChanged, none while refreshing or
 * after setNoMore, and a failed page that waits for a tap or fresh data.
 */
package com.gj.base.lib.adapter.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.gj.base.lib.adapter.listener.AdapterListeners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The paged lists (BaseActivityList, BaseFragmentList) rest on when the footer asks for the next page. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    /**
     * Rows appended to this list later are expected to show after a notify call.
     */
    private final List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
    private CommonAdapter<String> adapter;
    private RecyclerView recyclerView;
    /**
     * Counts the load-more requests the listener has seen.
     */
    private int requests;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        adapter = new CommonAdapter<String>(context, android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(android.R.id.text1, item);
            }
        };
        adapter.setOnLoadMoreListener(new AdapterListeners.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests++;
            }
        });
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter.getWrappedAdapter());
    }

    private TextView layoutAndGetFooter() {
        // An exact 480-by-2000 size lets every row and the footer be laid out at once, so the
        // footer is the last child.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
        return (TextView) recyclerView.getChildAt(recyclerView.getChildCount() - 1);
    }

    @Test
    public void footerAsksOncePerPageUntilThereIsNoMore() {
        layoutAndGetFooter();
        // Two rows plus the footer are laid out, and binding the footer made the first request.
        assertEquals(3, recyclerView.getChildCount());
        assertEquals(1, requests);

        rows.add("c");
        adapter.notifyDataSetChanged();
        layoutAndGetFooter();
        // notifyDataSetChanged alone does not allow another request while a page is still pending.
        assertEquals("a page is still loading", 1, requests);

        // notifyChanged counts the page as arrived, so the next layout asks again.
        adapter.notifyChanged();
        layoutAndGetFooter();
        assertEquals(2, requests);

        adapter.setNoMore(true);
        adapter.notifyChanged();
        // After setNoMore the footer shows its end text and makes no further request.
        assertEquals("没有更多了", layoutAndGetFooter().getText().toString());
        assertEquals(2, requests);
    }

    @Test
    public void noRequestWhileRefreshingAndAFailedPageIsRetriedByTap() {
        adapter.setRefreshing(true);
        layoutAndGetFooter();
        // While refreshing, binding the footer makes no request.
        assertEquals(0, requests);

        adapter.setRefreshing(false);
        adapter.showLoadFailed();
        TextView footer = layoutAndGetFooter();
        assertEquals("加载失败，点击重试", footer.getText().toString());
        assertEquals(0, requests);

        // A tap on the failed footer asks once and switches the footer to its loading text.
        footer.performClick();
        assertEquals(1, requests);
        assertEquals("正在加载...", footer.getText().toString());
    }

    @Test
    public void aPageArrivingAfterAFailedOneLetsTheFooterAskAgain() {
        adapter.setRefreshing(true);
        layoutAndGetFooter();
        adapter.setRefreshing(false);
        adapter.showLoadFailed();
        layoutAndGetFooter();

        rows.add("c"); // a pull-down refresh brought the first page again
        // Data arriving after a failure resets the footer to loading, and it asks once.
        adapter.notifyChanged();
        assertEquals("正在加载...", layoutAndGetFooter().getText().toString());
        assertEquals(1, requests);
    }
}
