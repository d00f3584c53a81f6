// Stand-in for the drawer library's option view (com.example.codingduniadrawer), which no registry
// here serves: one menu option showing its title and icon; a selected option is drawn highlighted.
package com.example.codingduniadrawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class CodOptionView extends TextView {

    private Drawable icon, selectedIcon;

    public CodOptionView(Context context) {
        super(context);
        setPadding(32, 32, 32, 32);
        setTextSize(18);
        setSelected(false);
    }

    public void bind(String text, Drawable icon, Drawable selectedIcon) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        setText(text);
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? Color.rgb(63, 81, 181) : Color.WHITE);
        setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        setCompoundDrawablesWithIntrinsicBounds(selected ? selectedIcon : icon, null, null, null);
    }
}
