package com.example.gameframetool.entity;

import java.io.Serializable;

public class ShareImageEntity implements Serializable {
}
