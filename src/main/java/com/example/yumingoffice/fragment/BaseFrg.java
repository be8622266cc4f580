/*
 * Base fragment for lazy loading: setUserVisibleHint keeps userVisible in step with the hint and
 * runs onBecomeVisible, which calls the subclass's loadData, or else onBecomeInvisible.
 */
package com.example.yumingoffice.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFrg extends Fragment{

    //判断当前Fragment是否可见
    protected boolean userVisible;

    /*
    * 当切换到其他fragment的时候会调用这个方法，因此不可见应该在该方法实现
    * */
    protected void onBecomeInvisible(){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it; there is no guard, so loadData runs on every
        // switch to visible.
        if(getUserVisibleHint()){
            userVisible=true;
            onBecomeVisible();
        }else {
            userVisible=false;
            onBecomeInvisible();
        }
    }

    protected abstract void loadData();

    protected void onBecomeVisible(){
        //在onBecomeVisible中加入耗时操作就可以实现fragment的lazy_loading了
        loadData();
    }
}
