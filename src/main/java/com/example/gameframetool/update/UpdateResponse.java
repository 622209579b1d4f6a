/*
 * Binds HttpEntity's type parameter to UpdateEntity and adds no members of its own.
 */
package com.example.gameframetool.update;

import com.example.gameframetool.entity.HttpEntity;

public class UpdateResponse extends HttpEntity<UpdateEntity> {

}
