/*
 * Stand-in for the customization library's settings page, shown as a tab of the customize dialog.
 */
package com.sybase.customization;

import java.awt.Component;

public interface CustomizationPage
{
    void initialize();

    String getTitle();

    Component getComponent();

    boolean validateChanges();

    void acceptChanges();

    void rejectChanges();

    void showHelp();
}
