/*
 * List adapter for the tech blog push settings screen, showing each user's name and a checkbox on
 * the shared friend row layout. Checked state comes from each user's own selected flag, and
 * checkbox clicks go to the activity with the user as the tag.
 */
package com.tellatra.androidclient.authority;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

class TechBlogAdapter extends BaseAdapter {
    final TechBlogMicroBlogPushSettingActivity activity;
    private LayoutInflater inflater;
    /**
     * Created in the constructor and never replaced; setFriends refills this same list.
     */
    private List friends;

    public TechBlogAdapter(TechBlogMicroBlogPushSettingActivity activity) {
        friends = new ArrayList();
        this.activity = activity;
    }

    public void setFriends(List list) {
        // A null list leaves the current rows as they are and sends no change notice.
        if (list != null) {
            friends.clear();
            friends.addAll(list);
            notifyDataSetChanged();
        }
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
        TechBlogViewHolder holder;
        if (convertView == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(activity);
            }
            convertView = inflater.inflate(R.layout.item_select_friend, null);
            holder = new TechBlogViewHolder();
            holder.avatar = convertView.findViewById(R.id.img_avatar);
            // Avatars are never shown in this list.
            holder.avatar.setVisibility(View.GONE);
            holder.nameView = convertView.findViewById(R.id.text_name);
            holder.checkBox = convertView.findViewById(R.id.cb_select);
            // Set once per new row; the tag set below identifies which user was clicked.
            holder.checkBox.setOnClickListener(activity);
            convertView.setTag(holder);
        } else {
            holder = (TechBlogViewHolder) convertView.getTag();
        }
        UserInfo friend = (UserInfo) friends.get(position);
        Log.i("TechBlogMicroBlogPushSettingActivity", "adapter:avator url = " + friend.avatarUrl);
        holder.nameView.setText(friend.userName);
        holder.checkBox.setTag(friend);
        // Reflects only the selected field, so a changed flag shows once this row is drawn again.
        holder.checkBox.setChecked(friend.selected);
        return convertView;
    }
}
