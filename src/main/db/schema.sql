-- identity.db: the tables as the greenDAO DAOs in cn.valleria.greendao.gen create them.
-- The build runs this with sqlite3 and imports the .tsv files beside it (one row a line, tab-separated, in column order).
CREATE TABLE "ColorData" ("tabCode" INTEGER PRIMARY KEY ,"redmin" TEXT,"redmax" TEXT,"gremin" TEXT,"gremax" TEXT,"blumin" TEXT,"blumax" TEXT,"hexmin" TEXT,"hexmax" TEXT,"generesult" TEXT,"genefontresult" TEXT);
CREATE TABLE "Area" ("areaId" INTEGER PRIMARY KEY NOT NULL ,"areaName" TEXT);
CREATE TABLE "CarNumber" ("cityId" INTEGER PRIMARY KEY NOT NULL ,"provinceId" INTEGER NOT NULL ,"cityCode" TEXT,"provinceName" TEXT,"provinceShortName" TEXT,"cityName" TEXT,"provincePinyin" TEXT,"cityPinyin" TEXT,"shortPinyin" TEXT);
CREATE TABLE "Postcode" ("postcode" TEXT PRIMARY KEY NOT NULL ,"areaId" INTEGER NOT NULL ,"places" TEXT,"province" TEXT,"city" TEXT,"area" TEXT);
