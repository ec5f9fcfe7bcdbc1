package com.basgeekball.awesomevalidation;

/**
 * Stand-in for the AwesomeValidation library, which no registry here serves: the one style this
 * app uses, the error message shown as a label under the field.
 */
public enum ValidationStyle {
    UNDERLABEL
}
