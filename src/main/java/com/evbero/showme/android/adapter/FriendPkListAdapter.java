/*
 * Shows the member slots of a friend challenge room, up to picMax of them, with a share slot after
 * the members while the room is not full. getItemCount decides how many slots exist, and
 * onBindViewHolder decides for each position whether it is a member or the share slot, so the two
 * must stay in step. A member slot shows the avatar, a score once the member has a result for the
 * room type, and a status label for status 3. setImageList replaces the list and refreshes, while
 * setRoomType does not refresh by itself.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.CreateFriendPkBean;
import com.evbero.showme.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class FriendPkListAdapter extends RecyclerView.Adapter<FriendPkListAdapter.SelectHolder> {
    private List<CreateFriendPkBean.DataDTO.PkMembersDTO> userList = new ArrayList<>();
    private Context mContext;
    /**
     * Maximum number of slots. It caps both the number of members shown and the row count.
     */
    private int picMaxs;

    private int roomType;
    public FriendPkListAdapter(Context mContext,int picMax) {
        this.mContext = mContext;
        picMaxs = picMax;
    }

    public void setImageList(List<CreateFriendPkBean.DataDTO.PkMembersDTO> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_friend_pk, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, final int position) {
        // Positions past the end of the member list are the share slot. With picMax 4 and two
        // members, rows 0 and 1 are members and row 2 is for sharing.
        if ((userList == null || position >= userList.size()) && position <= picMaxs - 1) {
            holder.rlJumpIng.setVisibility(View.GONE);
            holder.imgShareJoin.setVisibility(View.VISIBLE);
            holder.imgShareJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // Sharing is left to the listener; without one the tap does nothing.
                        listener.share();
                    }
                }
            });
        } else {
            // The member views are shown again here, so a slot reused after showing the share
            // button does not keep that state.
            holder.rlJumpIng.setVisibility(View.VISIBLE);
            holder.imgShareJoin.setVisibility(View.GONE);
            Utils.loadImage(userList.get(position).getMemberAvatarUrl(), mContext, holder.imgHead);

            // In room type 1 a score appears once the member's number is above zero, while other
            // room types need a use time above zero. The value shown is the score in both cases.
            if (roomType == 1) {
                //有跳绳次数时显示成绩
                if (userList.get(position).getNumber() > 0) {
                    holder.tvJumpNum.setVisibility(View.VISIBLE);
                    holder.tvJumpNum.setText("" + userList.get(position).getScore());
                } else {
                    holder.tvJumpNum.setVisibility(View.GONE);
                }
            } else {
                //有用时时显示成绩
                if (userList.get(position).getUseTime() > 0) {
                    holder.tvJumpNum.setVisibility(View.VISIBLE);
                    holder.tvJumpNum.setText("" + userList.get(position).getScore());
                } else {
                    holder.tvJumpNum.setVisibility(View.GONE);
                }
            }

            // Only member status 3 shows the status label, and every other status hides it again
            // on recycled rows.
            if (userList.get(position).getMemberStatus() == 3) {
                holder.tvJumpStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvJumpStatus.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public int getItemCount() {
        // With a null list the one slot is at position 0, which passes the share check.
        if (userList == null || userList.size() == 0){
            return 1;
        }else if (userList.size() < picMaxs) {
            // One extra row holds the share slot while members are fewer than picMax; for example,
            // 2 members with a maximum of 4 give 3 rows.
            return userList.size() + 1;
        } else {
            // A full room shows exactly picMax rows with no share slot, and members beyond picMax
            // are not shown.
            return picMaxs;
        }
    }

    public class SelectHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlJumpIng;
        private ImageView imgHead;
        private TextView tvJumpNum;

        private TextView tvJumpStatus;

        private ImageView imgShareJoin;

        public SelectHolder(View itemView) {
            super(itemView);
            rlJumpIng = itemView.findViewById(R.id.rl_jumping);
            imgShareJoin = itemView.findViewById(R.id.img_share_join);
            imgHead = itemView.findViewById(R.id.img_create_head);
            tvJumpNum = itemView.findViewById(R.id.tv_jump_number);
            tvJumpStatus = itemView.findViewById(R.id.tv_jump_status);
        }
    }

    /**
     * Receives taps on the share slot; it may be null.
     */
    private CallbackListener listener;

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    public interface CallbackListener {
        void share();
    }
}
