/*
 * Holds one row's checkbox, avatar and name views, kept as that row's tag.
 */
package com.tellatra.androidclient.authority;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class TechBlogViewHolder {
    CheckBox checkBox;
    ImageView avatar;
    TextView nameView;
}
