/*
 * Supplies one shared LicensePlateView.InputListener whose callbacks do nothing. getInstance
 * creates it on first call.
 */
package com.calmebex.WitParking.Tools.View;

/**
 * 空输入监听器
 */
class EmptyInputListener implements LicensePlateView.InputListener{

    private static EmptyInputListener instance;

    private EmptyInputListener(){
    }

    public static LicensePlateView.InputListener getInstance(){
        if(instance == null){
            instance = new EmptyInputListener();
        }
        return instance;
    }

    @Override
    public void inputComplete(String content) {

    }

    @Override
    public void deleteContent() {

    }

}
