/*
 * Stand-in for the customization library's group of settings pages.
 */
package com.sybase.customization;

public interface Customizable
{
    CustomizationPage[] getCustomizationPages();

    String getCustomizationGroupTitle();
}
