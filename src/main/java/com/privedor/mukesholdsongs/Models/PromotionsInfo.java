package com.privedor.mukesholdsongs.Models;

// A promoted app: the backend sends it with the same fields as AppInfo.
public class PromotionsInfo extends AppInfo {
}
