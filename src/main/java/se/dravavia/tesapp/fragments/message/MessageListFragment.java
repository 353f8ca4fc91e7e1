/*
 * Shows the message list with pull-to-refresh, sending refresh gestures and item taps to its
 * presenter and receiving the list and refresh results through MessageListView. There are two
 * swipe layouts: one wraps the list and one serves as the ListView's empty view. Refreshing
 * therefore works whether or not there are messages, and hideRefresh stops the spinner on both.
 */
package se.dravavia.tesapp.fragments.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.MessageListPresenter;
import se.dravavia.tesapp.mvp.views.MessageListView;

/**
 * Fragment which displays a list of messages.
 */
public class MessageListFragment extends
        SessionFragment<MessageListPresenter, MessageListView> implements MessageListView {

    private SwipeRefreshLayout mEmptySwipe;
    private SwipeRefreshLayout mSwipeContainer;
    private MessageListAdapter mMessageListAdapter;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mEmptySwipe = (SwipeRefreshLayout) view.findViewById(R.id.empty_swipe);
        mEmptySwipe.setOnRefreshListener(mPresenter::onRefreshRequested);

        ListView listview = (ListView) view.findViewById(R.id.list);
        listview.setEmptyView(mEmptySwipe);

        // The adapter is kept in a field because showMessages and the click listener both use it.
        listview.setAdapter(mMessageListAdapter = new MessageListAdapter(getActivity()));

        listview.setOnItemClickListener((parent, view1, position, id) -> {
            mPresenter.onMessageSelected(mMessageListAdapter.getItem(position));
            // Redrawing right after selection lets a row's bold or normal style reflect any change
            // the presenter made to that message.
            mMessageListAdapter.notifyDataSetChanged();
        });

        mSwipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeContainer.setOnRefreshListener(mPresenter::onRefreshRequested);
    }

    @Override
    public void showMessages(List<Message> messages) {
        // The whole list is replaced; clearing first keeps a refresh from appending copies of
        // messages already shown.
        mMessageListAdapter.clear();
        mMessageListAdapter.addAll(messages);
    }

    @Override
    public void hideRefresh() {
        mEmptySwipe.setRefreshing(false);
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void showRefreshSuccess() {
        success(R.string.fetch_new_messages_success);
    }

    @Override
    public void showRefreshFailed() {
        error(R.string.fetch_new_messages_fail);
    }

    @Override
    public String viewName() {
        return "Message List";
    }
}
