/*
 * List adapter for a friend chooser, showing UserInfo rows with avatar, name and a checkbox
 * through a reused view holder. Each checkbox carries its UserInfo as a tag and reports clicks to
 * the activity. Its checked state is read from the activity's selectedAdapter, so one instance can
 * list friends while another holds the selection.
 */
package com.tellatra.androidclient.authority;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.model.UserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class FriendListAdapter extends BaseAdapter {
    final BaseFriendChooserActivity activity;
    /**
     * Raw list of UserInfo; getFriends returns this same list, so callers can change it without
     * notifyDataSetChanged running.
     */
    private ArrayList friends = new ArrayList();
    /**
     * Avatars are cached in memory and on disk, and the default head image shows while one loads.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .showImageOnLoading(R.drawable.head_default).build();
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    public FriendListAdapter(BaseFriendChooserActivity activity) {
        imageLoader = ImageLoader.getInstance();
        this.activity = activity;
    }

    public ArrayList getFriends() {
        return friends;
    }

    /** Replaces the list with a copy of the given one, so the caller's list is never shared. */
    public void setItems(ArrayList list) {
        friends = new ArrayList(list);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and sends no change notice; duplicates are not filtered here, unlike
     * in addFriend.
     */
    public void addFriends(List list) {
        if (list != null) {
            friends.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addFriend(UserInfo friend) {
        Log.d("BaseFriendChooserActivity", "add friend = " + friend);
        // A friend already present by equals is skipped, so adding the same friend twice leaves
        // one entry and no refresh.
        if (!friends.contains(friend)) {
            friends.add(friend);
            notifyDataSetChanged();
        }
    }

    public void removeFriend(UserInfo friend) {
        if (friends.remove(friend)) {
            notifyDataSetChanged();
        }
    }

    public boolean isSelected(UserInfo user) {
        return friends.contains(user);
    }

    @Override
    public int getCount() {
        return friends != null ? friends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder = null;
        if (convertView == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(activity);
            }
            convertView = inflater.inflate(R.layout.item_select_friend, null);
            holder = new FriendViewHolder();
            holder.avatar = convertView.findViewById(R.id.img_avatar);
            holder.nameView = convertView.findViewById(R.id.text_name);
            holder.checkBox = convertView.findViewById(R.id.cb_select);
            // Set once per new row; the tag set below tells the activity which friend a click is
            // for.
            holder.checkBox.setOnClickListener(activity);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        UserInfo friend = (UserInfo) friends.get(position);
        Log.i("BaseFriendChooserActivity", "adapter:avator url = " + friend.avatarUrl);
        imageLoader.displayImage(friend.avatarUrl, holder.avatar, imageOptions);
        holder.nameView.setText(friend.userName);
        holder.checkBox.setTag(friend);
        // Checked state comes from the activity's selectedAdapter, not from this list: a friend
        // listed here shows checked only if that adapter also contains it.
        holder.checkBox.setChecked(activity.selectedAdapter.isSelected(friend));
        return convertView;
    }
}
