package com.pridavan.dyzx.utils;

/**
 * Masks personal data for display: DataMasker's.
 */
public class MaskUtils extends DataMasker {
}
