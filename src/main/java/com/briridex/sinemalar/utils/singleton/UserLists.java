/*
 * Keeps one process-wide set of user lists and favorites in a single, eagerly built instance. The
 * getters return the live lists, so an edit by any caller is seen by every other caller.
 */
package com.briridex.sinemalar.utils.singleton;

import com.briridex.sinemalar.models.ListModel;

import java.util.ArrayList;

public class UserLists {
    /**
     * Built at class load, so getInstance never returns null.
     */
    private static final UserLists userLists = new UserLists();
    private final ArrayList<ListModel> userListObjects = new ArrayList<>();
    private final ArrayList<Object> userFavoritesListObjects = new ArrayList<>();
    private UserLists(){
    }

    public static UserLists getInstance(){
        return userLists;
    }

    public ArrayList<ListModel> getUserListsObjects(){
       return userListObjects;
    }

    public void setUserListObjects(ArrayList<ListModel> listModels){
        // Appends rather than replaces: two calls with two items each leave four entries.
        this.userListObjects.addAll(listModels);
    }

    public ArrayList<Object> getUserFavoritesListObjects(){
        return this.userFavoritesListObjects;
    }

    public void setUserFavoritesListObjects(ArrayList<Object> userFavorites){
        this.userFavoritesListObjects.addAll(userFavorites);
    }
}
