package com.zenteza.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zenteza.app";
    public static final String BASE_API_URL = "https://api.example/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String addPhoneNumber = "ImageEditor/addPhoneNumber.php";
    public static final String deletebynumber = "ImageEditor/deletebynumber.php";
    public static final String paginatedPhoneNumber = "ImageEditor/paginatedPhoneNumber.php";
    public static final String paginatedPhoneNumberByCategory = "ImageEditor/paginatedPhoneNumberByCategory.php";
    public static final String phoneViewIncrement = "ImageEditor/phoneViewIncrement.php";
    public static final int VERSION_CODE = 7;
    public static final String VERSION_NAME = "7.0";
}
