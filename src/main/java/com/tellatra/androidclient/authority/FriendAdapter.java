/*
 * Backs the pushed-friends grid of WeiboPushSettingActivity. setItems swaps in a new list
 * (SettingSyncTask passes the server's notify users) and redraws. getView inflates or reuses a
 * row, hides its checkbox and binds the name and avatar.
 */
package com.tellatra.androidclient.authority;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellatra.androidclient.R;
import com.tellatra.androidclient.model.UserInfo;

import java.util.ArrayList;

/**
 * The grid of pushed friends on the push-settings screen: avatar and name, with the row's checkbox hidden.
 */
class FriendAdapter extends BaseAdapter {
    final WeiboPushSettingActivity activity;
    /**
     * Holds UserInfo objects. It starts empty, so the grid shows nothing before the first
     * setItems.
     */
    private ArrayList items = new ArrayList();

    FriendAdapter(WeiboPushSettingActivity activity) {
        this.activity = activity;
    }

    ArrayList getItems() {
        return items;
    }

    void setItems(ArrayList list) {
        // Keeps the caller's list itself rather than a copy, so getItems returns the very list the
        // grid shows.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setItems replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_select_friend, parent, false);
            // The checkbox is hidden only when a row is inflated. Recycled rows already have it
            // hidden.
            convertView.findViewById(R.id.cb_select).setVisibility(View.GONE);
        }
        UserInfo friend = (UserInfo) items.get(position);
        ((TextView) convertView.findViewById(R.id.text_name)).setText(friend.userName);
        ImageLoader.getInstance().displayImage(friend.avatarUrl, (ImageView) convertView.findViewById(R.id.img_avatar));
        return convertView;
    }
}
