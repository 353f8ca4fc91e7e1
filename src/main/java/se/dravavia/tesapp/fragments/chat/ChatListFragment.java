/*
 * Shows the conversation with one colleague, whose id arrives in the fragment arguments, and lets
 * the user send text. bindView reads that id, initialises the presenter with the signed-in user's
 * id and the colleague id, and wires up the list, the input field and the send button. The
 * presenter then pushes the colleague's name and the message list back through the ChatListView
 * methods. While the fragment is resumed it tells the NotificationManager which person is being
 * chatted with, and it clears that on pause.
 */
package se.dravavia.tesapp.fragments.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.views.TitleBar;

public class ChatListFragment extends SessionFragment<ChatListPresenter, ChatListView> implements ChatListView {
    private static final String COLLEAGUE_ID = "COLLEAGUE_ID";


    private List<ChatMessage> mChatList;
    private ChatListAdapter mAdapter;
    private TitleBar mTitleBar;
    private String mColleagueName = "";

    private RecyclerView mChatRecyclerView;
    private RelativeLayout mRootContainer;
    private EditText mEditText;
    @Inject NotificationManager mNotificationManager;
    private String mColleagueId;

    /**
     * The colleague id is stored under COLLEAGUE_ID so bindView can read it back. Without
     * setArguments, getArguments would return null there.
     */
    public static ChatListFragment newInstance(String colleagueId) {
        Bundle args = new Bundle();
        args.putString(COLLEAGUE_ID, colleagueId);

        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Super runs first, so depending on SessionFragment's session check the presenter may
        // already have subscribed before the notification target is set.
        super.onResume();

        mNotificationManager.setChattingWithPersonId(mColleagueId);
    }

    @Override
    public void onPause() {
        super.onPause();
        mNotificationManager.setChattingWithPersonId(null);
    }

    /**
     * Returns an empty string until the presenter calls colleagueName.
     */
    @Override
    public String viewName() {
        return mColleagueName;
    }


    ///////////////////////////////////////////////////////////////////////////
    // View implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override public void colleagueName(String name) {
        this.mColleagueName = name;
        mTitleBar.setTitle(name);
    }

    @Override public void setChatList(List<ChatMessage> list) {
        this.mChatList = list;
        mAdapter.setList(mChatList);
        scrollToBottom();

    }

    /**
     * Scrolls to the last message. It does nothing while no list has been delivered yet.
     */
    private void scrollToBottom() {
        if (mChatList == null) return;
        mChatRecyclerView.scrollToPosition(mChatList.size() - 1);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Fragment implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mColleagueId = getArguments().getString(COLLEAGUE_ID);

        // init must run before the presenter subscribes, because subscribe reads the colleague
        // info that init loads.
        mPresenter.init(mSession.getPersonnelId(), mColleagueId);

        mRootContainer = (RelativeLayout) view.findViewById(R.id.chat_container);

        mTitleBar = (TitleBar) view.findViewById(R.id.titlebar_chat);

        mChatRecyclerView = (RecyclerView) view.findViewById(R.id.rv_chat);
        mChatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ChatListAdapter(getActivity(), mSession.getPersonnelId());
        mChatRecyclerView.setAdapter(mAdapter);

        mEditText = (EditText) view.findViewById(R.id.edit_chat);
        // Scrolling to the end when the input gains focus keeps the newest messages in view.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) scrollToBottom();
        });

        View sendButton = view.findViewById(R.id.iv_send_chat);
        sendButton.setOnClickListener(button -> {
            String text = mEditText.getText().toString();
            // Empty input is ignored. Otherwise the text goes to the presenter and the field is
            // cleared.
            if(!text.isEmpty()) {
                ((ChatListPresenter) mPresenter).onSendButtonClick(text);
                mEditText.setText("");
            }
        });
    }
}
