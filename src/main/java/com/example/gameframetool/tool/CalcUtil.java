package com.example.gameframetool.tool;

public class CalcUtil {
}
