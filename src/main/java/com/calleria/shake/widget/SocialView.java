/*
 * Inflates the social_view layout into this LinearLayout and turns taps on five icon images into
 * calls on one OnSocialListener. The constructor runs init, which inflates the layout and
 * registers this view as the click handler of each icon. onClick then picks the listener callback
 * by the tapped view's id. setListener has to be called before any icon is tapped, because onClick
 * calls the listener directly.
 */
package com.calleria.shake.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calleria.shake.R;
import com.calleria.shake.events.OnSocialListener;

public final class SocialView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private OnSocialListener mOnSocialListener;

    public SocialView(Context _context, AttributeSet attrs) {
        super(_context, attrs);

        init(_context);
    }

    /**
     * Replaces any earlier listener, so only the last one set receives callbacks.
     */
    public void setListener(OnSocialListener _onSocialListener) {
        mOnSocialListener = _onSocialListener;
    }

    private void init(Context _context) {
        mContext = _context;
        LayoutInflater inflater = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        if (inflater != null) {
            // Passing this as root attaches the inflated views as children, which is what lets the
            // findViewById calls below find the icons.
            inflater.inflate(R.layout.social_view, this);
        }

        ImageView ivTwitter_SV = (ImageView)findViewById(R.id.ivTwitter_SV);
        ImageView ivGplus_SV = (ImageView)findViewById(R.id.ivGplus_SV);
        ImageView ivFacebook_SV = (ImageView)findViewById(R.id.ivFacebook_SV);
        ImageView ivYouTube_SV = (ImageView)findViewById(R.id.ivYouTube_SV);
        ImageView ivVK_SV = (ImageView)findViewById(R.id.ivVK_SV);

        ivTwitter_SV.setOnClickListener(this);
        ivGplus_SV.setOnClickListener(this);
        ivFacebook_SV.setOnClickListener(this);
        ivYouTube_SV.setOnClickListener(this);
        ivVK_SV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id outside the five cases matches nothing, so no callback is made.
        switch (view.getId()) {
            case R.id.ivTwitter_SV:
                mOnSocialListener.onClickTwitter();
                break;

            case R.id.ivGplus_SV:
                mOnSocialListener.onClickGplus();
                break;

            case R.id.ivFacebook_SV:
                mOnSocialListener.onClickFacebook();
                break;

            case R.id.ivYouTube_SV:
                mOnSocialListener.onClickYouTube();
                break;

            case R.id.ivVK_SV:
                mOnSocialListener.onClickVK();
                break;
        }
    }

}
