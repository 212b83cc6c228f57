/*
 * Loads the user's messages once when the screen is created and keeps them in the items list that
 * the inner adapter reads. The presenter reports back through showMessageList, which replaces the
 * list and redraws, or through showMessageError, which only updates the empty hint. Tapping a row
 * calls markRead, which asks the server to mark that message read. On a success status it changes
 * the item's status in place, so the unread dot disappears when the list redraws.
 */
package cn.lannenia.wlgame.module.accountmanage.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.common.params.CommonParamsHelper;
import cn.lannenia.wlgame.component.base.bean.CommStringBean;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.module.accountmanage.present.MessagePresent;
import cn.lannenia.wlgame.module.accountmanage.view.MessageView;
import cn.lannenia.wlgame.module.message.bean.BigImageMessage;
import cn.lannenia.wlgame.module.message.bean.ImageMessage;
import cn.lannenia.wlgame.module.message.bean.MessageItem;
import cn.lannenia.wlgame.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * The user's messages as MessagePresent reports them; tapping an unread one marks it read.
 */
public class MessageActivity extends BaseMvpActivity<MessagePresent, MessageView> implements MessageView {
    RecyclerView rvMessage;
    TextView tvEmpty;
    /**
     * Shared with MessageAdapter, which binds straight from this list, so every change must be
     * followed by a notify call on the adapter.
     */
    final ArrayList<MessageItem> items = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    protected Class<MessagePresent> getPresenterClass() {
        return MessagePresent.class;
    }

    @Override
    protected Class<MessageView> getViewClass() {
        return MessageView.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_txt_message);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        rvMessage = findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(adapter);
        presenter.getMessageList(params());
    }

    private HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        CommonParamsHelper.addCommonParams(this, params);
        return params;
    }

    @Override
    public void showMessageList(ArrayList messageItemList) {
        // Cleared and refilled in place rather than replaced, because the adapter reads this same
        // list object.
        items.clear();
        items.addAll(messageItemList);
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessageError() {
        // Rows already shown stay on screen after a failed load; the empty hint appears only when
        // nothing was loaded before.
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void markRead(MessageItem item) {
        // Status 1 means read, so tapping a message that is already read sends nothing.
        if (item.getMsgStatus() == 1) {
            return;
        }
        presenter.authMsg(params(), item.getMsgId(), new Subscriber<CommStringBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil2.show(R.string.txt_service_error);
            }

            @Override
            public void onNext(CommStringBean bean) {
                // 1000 is the success status. Any other status leaves the item unread and shows
                // the server's desc text as a toast.
                if (bean.status == 1000) {
                    // The item object is changed in place, so the rebind that follows hides its
                    // unread dot.
                    item.setMsgStatus(1);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil2.show(bean.desc);
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract. Views are looked
            // up again on every bind rather than kept in the holder.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageItem item = items.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_msg_title)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.tv_msg_content)).setText(item.getContent());
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the dot
            // shows.
            view.findViewById(R.id.v_unread).setVisibility(item.getMsgStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
            ImageView image = view.findViewById(R.id.img_msg);
            // BigImageMessage is tested first and gives its big image URL; an ImageMessage gives
            // its image URL; any other item gives null. For example, a plain MessageItem gets
            // null, and the image view is then hidden.
            String url = item instanceof BigImageMessage ? ((BigImageMessage) item).getBigImageUrl()
                    : item instanceof ImageMessage ? ((ImageMessage) item).getImageUrl() : null;
            image.setVisibility(url == null ? View.GONE : View.VISIBLE);
            if (url != null) {
                ImageLoader.display(url, image);
            }
            // The listener is set again on each bind, so a recycled row always marks the item it
            // now shows.
            view.setOnClickListener(v -> markRead(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
